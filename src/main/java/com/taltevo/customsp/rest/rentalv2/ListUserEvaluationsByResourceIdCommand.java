package com.taltevo.customsp.rest.rentalv2;

public class ListUserEvaluationsByResourceIdCommand {
    private Long resourceId;

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }
}
