package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.ParkingTempFeeDTO;
import com.taltevo.rest.RestResponseBase;

public class ParkingGetParkingTempFeeRestResponse extends RestResponseBase {

    private ParkingTempFeeDTO response;

    public ParkingTempFeeDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingTempFeeDTO response) {
        this.response = response;
    }
}
