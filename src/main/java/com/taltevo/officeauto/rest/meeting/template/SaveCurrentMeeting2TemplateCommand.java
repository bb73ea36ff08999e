package com.taltevo.officeauto.rest.meeting.template;

public class SaveCurrentMeeting2TemplateCommand {
    private Byte coverFlag;
    private Long meetingReservationId;
    private Integer namespaceId;
    private Long organizationId;

    public Byte getCoverFlag() {
        return coverFlag;
    }

    public void setCoverFlag(Byte coverFlag) {
        this.coverFlag = coverFlag;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
