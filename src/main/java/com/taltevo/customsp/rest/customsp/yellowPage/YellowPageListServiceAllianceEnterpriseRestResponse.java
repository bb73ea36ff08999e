package com.taltevo.customsp.rest.customsp.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class YellowPageListServiceAllianceEnterpriseRestResponse extends RestResponseBase {

    private com.taltevo.customsp.rest.yellowPage.ServiceAllianceListResponse response;

    public com.taltevo.customsp.rest.yellowPage.ServiceAllianceListResponse getResponse() {
        return response;
    }

    public void setResponse(com.taltevo.customsp.rest.yellowPage.ServiceAllianceListResponse response) {
        this.response = response;
    }
}
