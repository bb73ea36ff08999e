package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.RestResponseBase;

public class ParkingRequestParkingCardRestResponse extends RestResponseBase {

    private ParkingCardRequestDTO response;

    public ParkingCardRequestDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingCardRequestDTO response) {
        this.response = response;
    }
}
