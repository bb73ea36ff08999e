package com.taltevo.officeauto.rest.meeting.record;

/** Names one meeting's minutes (to read them, or to delete them). */
public class GetMeetingRecordDetailCommand {
    private Long organizationId;
    private Long meetingRecordId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getMeetingRecordId() {
        return meetingRecordId;
    }

    public void setMeetingRecordId(Long meetingRecordId) {
        this.meetingRecordId = meetingRecordId;
    }
}
