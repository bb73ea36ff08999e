package com.taltevo.parking.rest.parking;

public enum ParkingPlateColor {
    BLUE((byte) 1), YELLOW((byte) 2), GREEN((byte) 3);

    private Byte code;

    ParkingPlateColor(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
