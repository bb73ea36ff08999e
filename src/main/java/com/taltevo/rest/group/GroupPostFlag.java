package com.taltevo.rest.group;

public enum GroupPostFlag {
    ALL((byte) 0);

    private byte code;

    GroupPostFlag(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
