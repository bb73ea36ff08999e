package com.taltevo.customsp.rest.rentalv2;

public enum RentalSiteStatus {
    NORMAL((byte) 2);

    private Byte code;

    RentalSiteStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
