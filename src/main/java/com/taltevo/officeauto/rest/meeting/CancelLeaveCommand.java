package com.taltevo.officeauto.rest.meeting;

public class CancelLeaveCommand {
    private Long organizationId;
    private Long meetingReservationId;
    private Long askForLeaveRecordId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

    public Long getAskForLeaveRecordId() {
        return askForLeaveRecordId;
    }

    public void setAskForLeaveRecordId(Long askForLeaveRecordId) {
        this.askForLeaveRecordId = askForLeaveRecordId;
    }
}
