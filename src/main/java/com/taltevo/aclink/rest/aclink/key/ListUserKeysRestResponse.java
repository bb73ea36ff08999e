package com.taltevo.aclink.rest.aclink.key;

import com.taltevo.rest.RestResponseBase;

public class ListUserKeysRestResponse extends RestResponseBase {

    private ListUserKeysResponse response;

    public ListUserKeysResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserKeysResponse response) {
        this.response = response;
    }
}
