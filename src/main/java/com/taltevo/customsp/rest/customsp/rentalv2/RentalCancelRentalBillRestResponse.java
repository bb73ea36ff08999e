package com.taltevo.customsp.rest.customsp.rentalv2;

import com.taltevo.customsp.rest.rentalv2.CancelRentalBillResponse;
import com.taltevo.rest.RestResponseBase;

public class RentalCancelRentalBillRestResponse extends RestResponseBase {

    private CancelRentalBillResponse response;

    public CancelRentalBillResponse getResponse() {
        return response;
    }

    public void setResponse(CancelRentalBillResponse response) {
        this.response = response;
    }
}
