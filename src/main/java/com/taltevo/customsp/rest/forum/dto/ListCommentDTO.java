package com.taltevo.customsp.rest.forum.dto;

public class ListCommentDTO {
    private Integer pageNo;

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }
}
