package com.taltevo.rest.user;

public enum FeedbackTargetTypeEnum {
    MESSAGE((byte) 1);

    private byte code;

    FeedbackTargetTypeEnum(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
