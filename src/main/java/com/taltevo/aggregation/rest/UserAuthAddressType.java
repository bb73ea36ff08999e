package com.taltevo.aggregation.rest;

public enum UserAuthAddressType {
    FAMILY((byte) 0), ORGANIZATION((byte) 1);

    private Byte code;

    UserAuthAddressType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
