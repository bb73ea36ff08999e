package com.taltevo.officeauto.rest.meeting;

public class ApproveAskForLeaveRecordsCommand {
    private Long askForLeaveRecordId;
    private String askForLeaveReason;

    public Long getAskForLeaveRecordId() {
        return askForLeaveRecordId;
    }

    public void setAskForLeaveRecordId(Long askForLeaveRecordId) {
        this.askForLeaveRecordId = askForLeaveRecordId;
    }

    public String getAskForLeaveReason() {
        return askForLeaveReason;
    }

    public void setAskForLeaveReason(String askForLeaveReason) {
        this.askForLeaveReason = askForLeaveReason;
    }
}
