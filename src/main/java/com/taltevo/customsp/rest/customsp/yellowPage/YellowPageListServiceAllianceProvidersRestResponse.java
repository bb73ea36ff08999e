package com.taltevo.customsp.rest.customsp.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class YellowPageListServiceAllianceProvidersRestResponse extends RestResponseBase {

    private com.taltevo.customsp.rest.yellowPage.ListServiceAllianceProvidersResponse response;

    public com.taltevo.customsp.rest.yellowPage.ListServiceAllianceProvidersResponse getResponse() {
        return response;
    }

    public void setResponse(com.taltevo.customsp.rest.yellowPage.ListServiceAllianceProvidersResponse response) {
        this.response = response;
    }
}
