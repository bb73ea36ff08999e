package com.taltevo.customsp.rest.rentalv2;

public class VipParkingUseInfoDTO {
    private String parkingLotName;
    private String plateNumber;

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
