package com.taltevo.rest.module;

public enum AccessControlType {
    ALL((byte) 0),
    LOGON((byte) 1);

    private byte code;

    AccessControlType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
