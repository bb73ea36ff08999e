package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import com.taltevo.officeauto.rest.enterprisemoment.GetBannerResponse;
import com.taltevo.rest.RestResponseBase;

public class EnterprisemomentGetBannerRestResponse extends RestResponseBase {

    private GetBannerResponse response;

    public GetBannerResponse getResponse() {
        return response;
    }

    public void setResponse(GetBannerResponse response) {
        this.response = response;
    }
}
