package com.taltevo.officeauto.rest.notice;

import java.util.List;

public class ListEnterpriseNoticeResponse {
    private List<MyEnterpriseNoticeDTO> dtos;
    private Integer nextPageOffset;
    private Integer unReadCount;

    public List<MyEnterpriseNoticeDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<MyEnterpriseNoticeDTO> dtos) {
        this.dtos = dtos;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public Integer getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(Integer unReadCount) {
        this.unReadCount = unReadCount;
    }
}
