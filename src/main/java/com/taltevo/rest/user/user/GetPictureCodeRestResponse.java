package com.taltevo.rest.user.user;

import com.taltevo.rest.RestResponseBase;

public class GetPictureCodeRestResponse extends RestResponseBase {

    private PictureCodeDTO response;

    public PictureCodeDTO getResponse() {
        return response;
    }

    public void setResponse(PictureCodeDTO response) {
        this.response = response;
    }
}
