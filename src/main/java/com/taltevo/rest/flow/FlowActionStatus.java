package com.taltevo.rest.flow;

public enum FlowActionStatus {
    DISABLED((byte) 0),
    ENABLED((byte) 1);

    private byte code;

    FlowActionStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static FlowActionStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (FlowActionStatus flag : FlowActionStatus.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
