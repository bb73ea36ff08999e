package com.taltevo.rest.issues;

import com.taltevo.rest.RestResponseBase;

public class GetSMSTemplatesRestResponse extends RestResponseBase {
    private GetSMSTemplatesResponse response;

    public GetSMSTemplatesResponse getResponse() {
        return response;
    }

    public void setResponse(GetSMSTemplatesResponse response) {
        this.response = response;
    }
}
