package com.taltevo.aclink.rest.aclink;

/** One page of the user's QR door keys. */
public class ListDoorAccessQRKeyNewCommand {
    private Long pageAnchor;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
