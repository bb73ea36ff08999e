package com.taltevo.rest.user.user;

import com.taltevo.rest.RestResponseBase;

public class LogonRestResponse extends RestResponseBase {

    private UserLogonInfo response;

    public UserLogonInfo getResponse() {
        return response;
    }

    public void setResponse(UserLogonInfo response) {
        this.response = response;
    }
}
