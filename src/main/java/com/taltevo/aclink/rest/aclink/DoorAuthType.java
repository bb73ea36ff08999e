package com.taltevo.aclink.rest.aclink;

public enum DoorAuthType {
    FOREVER((byte) 0), TEMPERATE((byte) 1);

    private Byte code;

    DoorAuthType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
