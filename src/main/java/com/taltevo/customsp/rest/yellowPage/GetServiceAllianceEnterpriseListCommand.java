package com.taltevo.customsp.rest.yellowPage;

public class GetServiceAllianceEnterpriseListCommand {
    private Long nextPageAnchor;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
