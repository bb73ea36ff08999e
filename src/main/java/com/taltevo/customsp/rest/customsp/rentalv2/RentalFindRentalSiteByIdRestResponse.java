package com.taltevo.customsp.rest.customsp.rentalv2;

import com.taltevo.customsp.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.RestResponseBase;

public class RentalFindRentalSiteByIdRestResponse extends RestResponseBase {

    private RentalSiteDTO response;

    public RentalSiteDTO getResponse() {
        return response;
    }

    public void setResponse(RentalSiteDTO response) {
        this.response = response;
    }
}
