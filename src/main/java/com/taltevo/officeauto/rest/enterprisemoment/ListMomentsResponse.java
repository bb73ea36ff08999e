package com.taltevo.officeauto.rest.enterprisemoment;

import java.util.List;

public class ListMomentsResponse {
    private List<MomentDTO> moments;
    private Integer newMessageCount;
    private Long nextPageAnchor;

    public List<MomentDTO> getMoments() {
        return moments;
    }

    public void setMoments(List<MomentDTO> moments) {
        this.moments = moments;
    }

    public Integer getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(Integer newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
