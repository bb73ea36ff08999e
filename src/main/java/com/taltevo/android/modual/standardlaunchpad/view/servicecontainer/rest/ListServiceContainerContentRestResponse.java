package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.rest;

import com.taltevo.rest.RestResponseBase;

public class ListServiceContainerContentRestResponse extends RestResponseBase {
    private ListServiceContainerContentResponse response;

    public ListServiceContainerContentResponse getResponse() {
        return response;
    }

    public void setResponse(ListServiceContainerContentResponse response) {
        this.response = response;
    }
}
