package com.taltevo.officeauto.rest.meeting;

public class ListMeetingAskForLeaveRecordsCommand {
    private Long meetingReservationId;

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }
}
