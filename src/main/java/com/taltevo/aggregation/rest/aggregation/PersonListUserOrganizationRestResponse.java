package com.taltevo.aggregation.rest.aggregation;

import com.taltevo.aggregation.rest.ListUserOrganizationResponse;
import com.taltevo.rest.RestResponseBase;

public class PersonListUserOrganizationRestResponse extends RestResponseBase {

    private ListUserOrganizationResponse response;

    public ListUserOrganizationResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserOrganizationResponse response) {
        this.response = response;
    }
}
