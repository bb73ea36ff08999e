package com.taltevo.officeauto.rest.meeting.reservation;

public class GetMeetingReservationDetailCommand {
    private Long organizationId;
    private Long meetingReservationId;
    private Long currentUserId;
    private Integer currentNamespaceId;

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

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public Integer getCurrentNamespaceId() {
        return currentNamespaceId;
    }

    public void setCurrentNamespaceId(Integer currentNamespaceId) {
        this.currentNamespaceId = currentNamespaceId;
    }
}
