package com.taltevo.android.modual.standardlaunchpad.view.oppushview.rest;

import com.taltevo.rest.RestResponseBase;

public class ListOPPushRestResponse extends RestResponseBase {
    private ListOPPushResponse response;

    public ListOPPushResponse getResponse() {
        return response;
    }

    public void setResponse(ListOPPushResponse response) {
        this.response = response;
    }
}
