package com.taltevo.officeauto.rest.officeauto.meeting;

public enum ApprovalAskForLeaveType {
    PASS((byte) 1);

    private Byte code;

    ApprovalAskForLeaveType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
