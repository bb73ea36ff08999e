package com.taltevo.officeauto.rest.meeting.record;

import java.util.List;

public class ListMyMeetingRecordsResponse {
    private List<MeetingRecordSimpleInfoDTO> dtos;
    private Integer nextPageOffset;

    public List<MeetingRecordSimpleInfoDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<MeetingRecordSimpleInfoDTO> dtos) {
        this.dtos = dtos;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }
}
