package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ThirdPartCustomConfigRestResponse extends RestResponseBase {

    private ThirdPartCustomConfigResponse response;

    public ThirdPartCustomConfigResponse getResponse() {
        return response;
    }

    public void setResponse(ThirdPartCustomConfigResponse response) {
        this.response = response;
    }
}
