package com.taltevo.rest.personal_center;

public enum PersonalCenterContentType {
    MY_PUBLISH((byte) 1),
    MY_COLLECT((byte) 2);

    private byte code;

    PersonalCenterContentType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
