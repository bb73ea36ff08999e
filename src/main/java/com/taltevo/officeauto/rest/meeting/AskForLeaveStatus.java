package com.taltevo.officeauto.rest.meeting;

public enum AskForLeaveStatus {
    APPROVING((byte) 1), PASS((byte) 2), REJECT((byte) 3), ABSORT((byte) 4);

    private Byte code;

    AskForLeaveStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AskForLeaveStatus fromStatus(Byte status) {
        if (status == null) {
            return null;
        }
        for (AskForLeaveStatus value : values()) {
            if (value.code.equals(status)) {
                return value;
            }
        }
        return null;
    }
}
