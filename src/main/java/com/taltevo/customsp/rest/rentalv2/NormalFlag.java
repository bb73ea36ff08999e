package com.taltevo.customsp.rest.rentalv2;

public enum NormalFlag {
    NEED((byte) 1);

    private Byte code;

    NormalFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
