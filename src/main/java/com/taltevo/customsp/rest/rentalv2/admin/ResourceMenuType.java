package com.taltevo.customsp.rest.rentalv2.admin;

public enum ResourceMenuType {
    ENTERPRISE((byte) 1);

    private Byte code;

    ResourceMenuType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
