package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import com.taltevo.officeauto.rest.enterprisemoment.GetMomentResponse;
import com.taltevo.rest.RestResponseBase;

public class EnterprisemomentGetMomentRestResponse extends RestResponseBase {

    private GetMomentResponse response;

    public GetMomentResponse getResponse() {
        return response;
    }

    public void setResponse(GetMomentResponse response) {
        this.response = response;
    }
}
