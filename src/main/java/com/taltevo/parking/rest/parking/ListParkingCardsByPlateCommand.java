package com.taltevo.parking.rest.parking;

/** The parking lots' monthly cards of one plate. */
public class ListParkingCardsByPlateCommand {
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
