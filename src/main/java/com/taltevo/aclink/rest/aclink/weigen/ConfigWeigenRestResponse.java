package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

public class ConfigWeigenRestResponse extends RestResponseBase {

    private ConfigWeigenResponse response;

    public ConfigWeigenResponse getResponse() {
        return response;
    }

    public void setResponse(ConfigWeigenResponse response) {
        this.response = response;
    }
}
