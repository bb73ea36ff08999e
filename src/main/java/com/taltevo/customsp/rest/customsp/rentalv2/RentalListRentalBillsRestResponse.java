package com.taltevo.customsp.rest.customsp.rentalv2;

import com.taltevo.customsp.rest.rentalv2.ListRentalBillsResponse;
import com.taltevo.rest.RestResponseBase;

public class RentalListRentalBillsRestResponse extends RestResponseBase {

    private ListRentalBillsResponse response;

    public ListRentalBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListRentalBillsResponse response) {
        this.response = response;
    }
}
