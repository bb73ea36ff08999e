package com.taltevo.aclink.rest.aclink;

public enum DoorAuthStatus {
    INVALID((byte) 0), VALID((byte) 1);

    private Byte code;

    DoorAuthStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
