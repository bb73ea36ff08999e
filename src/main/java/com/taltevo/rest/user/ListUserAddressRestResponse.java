package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class ListUserAddressRestResponse extends RestResponseBase {
    private ListAddressUsersResponse response;

    public ListAddressUsersResponse getResponse() {
        return response;
    }

    public void setResponse(ListAddressUsersResponse response) {
        this.response = response;
    }
}
