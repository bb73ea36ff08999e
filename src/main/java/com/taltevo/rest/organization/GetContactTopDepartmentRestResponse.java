package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class GetContactTopDepartmentRestResponse extends RestResponseBase {
    private com.taltevo.rest.organization.OrganizationDTO response;

    public com.taltevo.rest.organization.OrganizationDTO getResponse() {
        return response;
    }

    public void setResponse(com.taltevo.rest.organization.OrganizationDTO response) {
        this.response = response;
    }
}
