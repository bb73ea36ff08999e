package com.taltevo.officeauto.rest.meeting.reservation;

public class MeetingInvitationDTO {
    private Byte attendFlag;
    private String askForLeaveReason;
    private String sourceName;
    private String phoneNum;

    public Byte getAttendFlag() {
        return attendFlag;
    }

    public void setAttendFlag(Byte attendFlag) {
        this.attendFlag = attendFlag;
    }

    public String getAskForLeaveReason() {
        return askForLeaveReason;
    }

    public void setAskForLeaveReason(String askForLeaveReason) {
        this.askForLeaveReason = askForLeaveReason;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
