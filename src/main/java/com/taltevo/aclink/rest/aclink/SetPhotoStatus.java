package com.taltevo.aclink.rest.aclink;

public enum SetPhotoStatus {
    NOAUTH((byte) 0), VALID((byte) 1);

    private Byte code;

    SetPhotoStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
