package com.taltevo.aclink.rest.aclink.anjufang;

import com.taltevo.rest.RestResponseBase;

public class AnjufangPersonAddWhiteListRestResponse extends RestResponseBase {

    private AnjufangPersonAddListResponse response;

    public AnjufangPersonAddListResponse getResponse() {
        return response;
    }

    public void setResponse(AnjufangPersonAddListResponse response) {
        this.response = response;
    }
}
