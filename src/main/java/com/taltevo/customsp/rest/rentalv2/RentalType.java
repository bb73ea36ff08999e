package com.taltevo.customsp.rest.rentalv2;

public enum RentalType {
    HOUR((byte) 0), HALFDAY((byte) 1), DAY((byte) 2), MONTH((byte) 3), WEEK((byte) 4);

    private Byte code;

    RentalType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
