package com.taltevo.customsp.rest.yellowPage;

/** The providers that can take on the extra event of a service request (flow case). */
public class ListServiceAllianceProvidersCommand {
    private Long flowCaseId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
