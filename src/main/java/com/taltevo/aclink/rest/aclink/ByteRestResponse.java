package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ByteRestResponse extends RestResponseBase {

    private Byte response;

    public Byte getResponse() {
        return response;
    }

    public void setResponse(Byte response) {
        this.response = response;
    }
}
