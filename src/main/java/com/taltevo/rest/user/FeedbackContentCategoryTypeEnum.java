package com.taltevo.rest.user;

public enum FeedbackContentCategoryTypeEnum {
    SENSITIVE_INFO((byte) 1),
    COPYRIGHT((byte) 2),
    VIO_POR((byte) 3),
    DEFRAUD((byte) 4),
    HARASS((byte) 5),
    OTHERS((byte) 6);

    private byte code;

    FeedbackContentCategoryTypeEnum(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
