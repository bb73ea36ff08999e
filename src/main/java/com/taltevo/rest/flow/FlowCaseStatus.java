package com.taltevo.rest.flow;

public enum FlowCaseStatus {
    INVALID((byte) 0),
    PROCESS((byte) 1),
    FINISHED((byte) 2),
    ABSORTED((byte) 3),
    SUSPEND((byte) 4);

    private byte code;

    FlowCaseStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static FlowCaseStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (FlowCaseStatus flag : FlowCaseStatus.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
