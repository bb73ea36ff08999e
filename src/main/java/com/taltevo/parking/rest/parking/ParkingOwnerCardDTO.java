package com.taltevo.parking.rest.parking;

public class ParkingOwnerCardDTO {
    private ParkingCardDTO parkingCardDTO;
    private ParkingLotDTO parkingLotDTO;

    public ParkingCardDTO getParkingCardDTO() {
        return parkingCardDTO;
    }

    public void setParkingCardDTO(ParkingCardDTO parkingCardDTO) {
        this.parkingCardDTO = parkingCardDTO;
    }

    public ParkingLotDTO getParkingLotDTO() {
        return parkingLotDTO;
    }

    public void setParkingLotDTO(ParkingLotDTO parkingLotDTO) {
        this.parkingLotDTO = parkingLotDTO;
    }
}
