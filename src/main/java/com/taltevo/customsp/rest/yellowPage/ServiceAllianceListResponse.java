package com.taltevo.customsp.rest.yellowPage;

import java.util.List;

public class ServiceAllianceListResponse {
    private List<ServiceAllianceDTO> dtos;
    private Long nextPageAnchor;

    public List<ServiceAllianceDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<ServiceAllianceDTO> dtos) {
        this.dtos = dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
