package com.taltevo.android.vendor.module.meeting.bean;

import java.io.Serializable;

/** What the minutes editor needs: the meeting, its organisation and the minutes to change (null for new ones). */
public class OAMinutesEditParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long meetingId;
    private Long organizationId;
    private Long meetingRecordId;

    public Long getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(Long meetingId) {
        this.meetingId = meetingId;
    }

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
