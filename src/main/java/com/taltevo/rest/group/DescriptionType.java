package com.taltevo.rest.group;

public enum DescriptionType {
    TEXT((byte) 0);

    private byte code;

    DescriptionType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
