package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMasonryTabDataResponse {
    private List<MasonryTabDataDTO> list;

    private Long nextPageAnchor;

    public List<MasonryTabDataDTO> getList() {
        return list;
    }

    public void setList(List<MasonryTabDataDTO> list) {
        this.list = list;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
