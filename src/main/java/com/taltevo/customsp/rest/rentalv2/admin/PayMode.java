package com.taltevo.customsp.rest.rentalv2.admin;

public enum PayMode {
    ONLINE_PAY((byte) 0), OFFLINE_PAY((byte) 1);

    private Byte code;

    PayMode(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
