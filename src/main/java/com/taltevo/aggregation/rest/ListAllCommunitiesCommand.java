package com.taltevo.aggregation.rest;

public class ListAllCommunitiesCommand {
    private Integer pageSize;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
