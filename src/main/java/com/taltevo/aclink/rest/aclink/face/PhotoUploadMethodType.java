package com.taltevo.aclink.rest.aclink.face;

public enum PhotoUploadMethodType {
    ADMIN((byte) 1);

    private Byte code;

    PhotoUploadMethodType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
