package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserSnapshotInfoRestResponse extends RestResponseBase {
    private UserInfo response;

    public UserInfo getResponse() {
        return response;
    }

    public void setResponse(UserInfo response) {
        this.response = response;
    }
}
