package com.taltevo.customsp.rest.customsp.servicehotline;

import com.taltevo.customsp.rest.servicehotline.GetCustomerServiceByConversationIdResponse;
import com.taltevo.rest.RestResponseBase;

public class HotlineGetCustomerServiceByConversationIdRestResponse extends RestResponseBase {

    private GetCustomerServiceByConversationIdResponse response;

    public GetCustomerServiceByConversationIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetCustomerServiceByConversationIdResponse response) {
        this.response = response;
    }
}
