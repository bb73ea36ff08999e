package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import com.taltevo.officeauto.rest.enterprisemoment.ListMessagesResponse;
import com.taltevo.rest.RestResponseBase;

public class EnterprisemomentListMessagesRestResponse extends RestResponseBase {

    private ListMessagesResponse response;

    public ListMessagesResponse getResponse() {
        return response;
    }

    public void setResponse(ListMessagesResponse response) {
        this.response = response;
    }
}
