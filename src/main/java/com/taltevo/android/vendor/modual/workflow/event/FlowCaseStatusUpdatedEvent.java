package com.taltevo.android.vendor.modual.workflow.event;

/**
 * A workflow case view learned the current status of a case (FlowCaseStatus code).
 */
public class FlowCaseStatusUpdatedEvent {

    public final Long flowCaseId;
    public final Byte status;

    public FlowCaseStatusUpdatedEvent(Long flowCaseId, Byte status) {
        this.flowCaseId = flowCaseId;
        this.status = status;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Byte getStatus() {
        return status;
    }
}
