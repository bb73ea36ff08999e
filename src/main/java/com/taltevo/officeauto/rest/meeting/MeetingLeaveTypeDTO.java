package com.taltevo.officeauto.rest.meeting;

public class MeetingLeaveTypeDTO {
    private Byte leaveType;
    private String name;

    public Byte getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(Byte leaveType) {
        this.leaveType = leaveType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
