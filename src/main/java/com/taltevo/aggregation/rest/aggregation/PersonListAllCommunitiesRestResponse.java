package com.taltevo.aggregation.rest.aggregation;

import com.taltevo.aggregation.rest.ListAllCommunitiesResponse;
import com.taltevo.rest.RestResponseBase;

public class PersonListAllCommunitiesRestResponse extends RestResponseBase {

    private ListAllCommunitiesResponse response;

    public ListAllCommunitiesResponse getResponse() {
        return response;
    }

    public void setResponse(ListAllCommunitiesResponse response) {
        this.response = response;
    }
}
