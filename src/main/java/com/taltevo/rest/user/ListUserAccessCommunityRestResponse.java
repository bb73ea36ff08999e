package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class ListUserAccessCommunityRestResponse extends RestResponseBase {
    private ListUserAccessCommunityResponse response;

    public ListUserAccessCommunityResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserAccessCommunityResponse response) {
        this.response = response;
    }
}
