package com.taltevo.rest.organization;

public enum OfficialFlag {
    NO((byte) 0),
    YES((byte) 1);

    private byte code;

    OfficialFlag(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
