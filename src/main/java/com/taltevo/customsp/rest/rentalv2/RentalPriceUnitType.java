package com.taltevo.customsp.rest.rentalv2;

public enum RentalPriceUnitType {
    HOUR((byte) 1);

    private Byte code;

    RentalPriceUnitType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
