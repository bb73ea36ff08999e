package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class GetFlowCaseDetailByIdV2Command {
    private Long flowCaseId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
