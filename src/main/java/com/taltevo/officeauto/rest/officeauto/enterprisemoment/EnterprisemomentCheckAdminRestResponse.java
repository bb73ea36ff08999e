package com.taltevo.officeauto.rest.officeauto.enterprisemoment;

import com.taltevo.officeauto.rest.enterprisemoment.CheckAdminResponse;
import com.taltevo.rest.RestResponseBase;

public class EnterprisemomentCheckAdminRestResponse extends RestResponseBase {

    private CheckAdminResponse response;

    public CheckAdminResponse getResponse() {
        return response;
    }

    public void setResponse(CheckAdminResponse response) {
        this.response = response;
    }
}
