package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserLogonSettingsRestResponse extends RestResponseBase {

    private GetUserLogonSettingsResponse response;

    public GetUserLogonSettingsResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserLogonSettingsResponse response) {
        this.response = response;
    }
}
