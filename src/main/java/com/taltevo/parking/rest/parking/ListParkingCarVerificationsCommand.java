package com.taltevo.parking.rest.parking;

/** The user's verified plates at a parking lot's owner. */
public class ListParkingCarVerificationsCommand {
    private Long parkingLotId;
    private Long ownerId;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
}
