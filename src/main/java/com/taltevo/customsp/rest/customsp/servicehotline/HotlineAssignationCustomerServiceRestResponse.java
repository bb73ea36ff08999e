package com.taltevo.customsp.rest.customsp.servicehotline;

import com.taltevo.customsp.rest.servicehotline.GetCustomerServiceResponse;
import com.taltevo.rest.RestResponseBase;

public class HotlineAssignationCustomerServiceRestResponse extends RestResponseBase {

    private GetCustomerServiceResponse response;

    public GetCustomerServiceResponse getResponse() {
        return response;
    }

    public void setResponse(GetCustomerServiceResponse response) {
        this.response = response;
    }
}
