package com.taltevo.rest.flow;

import java.util.List;

/** One page of flow cases; nextPageAnchor is absent on the last page. */
public class SearchFlowCasesResponse {
    private List<FlowCaseBriefDTO> flowCases;
    private Long nextPageAnchor;

    public List<FlowCaseBriefDTO> getFlowCases() {
        return flowCases;
    }

    public void setFlowCases(List<FlowCaseBriefDTO> flowCases) {
        this.flowCases = flowCases;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
