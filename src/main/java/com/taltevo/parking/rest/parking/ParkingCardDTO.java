package com.taltevo.parking.rest.parking;

public class ParkingCardDTO {
    private String parkingLotName;
    private Byte isAdd;
    private String plateNumber;
    private Byte plateColor;
    private String cardType;
    private Long endTime;

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public Byte getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(Byte isAdd) {
        this.isAdd = isAdd;
    }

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

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
