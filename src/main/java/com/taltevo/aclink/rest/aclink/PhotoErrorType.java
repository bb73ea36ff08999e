package com.taltevo.aclink.rest.aclink;

public enum PhotoErrorType {
    SUCCESS((byte) 0), PHOTO((byte) 1), DOOR((byte) 2);

    private Byte code;

    PhotoErrorType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
