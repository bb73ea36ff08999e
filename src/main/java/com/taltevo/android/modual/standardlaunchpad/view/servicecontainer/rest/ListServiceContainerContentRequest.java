package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/** The content items of a launch pad's service container. */
public class ListServiceContainerContentRequest extends RestRequestBase {

    public ListServiceContainerContentRequest(Context context, ListServiceContainerContentCommand cmd) {
        super(context, cmd);
        setApi("/launchpadbase/listServiceContainerContent");
        setResponseClazz(ListServiceContainerContentRestResponse.class);
    }
}
