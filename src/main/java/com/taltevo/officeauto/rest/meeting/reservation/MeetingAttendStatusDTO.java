package com.taltevo.officeauto.rest.meeting.reservation;

public class MeetingAttendStatusDTO {
    private Long id;
    private String name;
    private String membersSummaryName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMembersSummaryName() {
        return membersSummaryName;
    }

    public void setMembersSummaryName(String membersSummaryName) {
        this.membersSummaryName = membersSummaryName;
    }
}
