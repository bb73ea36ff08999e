package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ParkingListParkingCardsByPlateRestResponse extends RestResponseBase {
    private List<ParkingCardDTO> response;

    public List<ParkingCardDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingCardDTO> response) {
        this.response = response;
    }
}
