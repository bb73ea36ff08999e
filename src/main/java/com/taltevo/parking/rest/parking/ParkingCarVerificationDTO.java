package com.taltevo.parking.rest.parking;

public class ParkingCarVerificationDTO {
    private String plateNumber;
    private Byte plateColor;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Byte getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(Byte plateColor) {
        this.plateColor = plateColor;
    }
}
