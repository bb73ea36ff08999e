package com.taltevo.android.vendor.module.meeting.bean;

import com.taltevo.officeauto.rest.meeting.record.MeetingRecordDetailInfoDTO;

/** Posted when a meeting's minutes were written, changed or deleted (dto null). */
public class MinutesEditEvent {

    private final long meetingId;
    private final MeetingRecordDetailInfoDTO dto;

    public MinutesEditEvent(long meetingId, MeetingRecordDetailInfoDTO dto) {
        this.meetingId = meetingId;
        this.dto = dto;
    }

    public long getMeetingId() {
        return meetingId;
    }

    public MeetingRecordDetailInfoDTO getDto() {
        return dto;
    }
}
