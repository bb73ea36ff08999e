package com.taltevo.android.modual.standardlaunchpad.view.oppushview.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/** The items of a launch pad's OPPush widget. */
public class ListOPPushRequest extends RestRequestBase {

    public ListOPPushRequest(Context context, ListOPPushCommand cmd) {
        super(context, cmd);
        setApi("/launchpadbase/listOPPush");
        setResponseClazz(ListOPPushRestResponse.class);
    }
}
