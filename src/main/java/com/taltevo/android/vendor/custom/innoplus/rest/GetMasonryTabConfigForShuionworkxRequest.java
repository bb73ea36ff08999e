package com.taltevo.android.vendor.custom.innoplus.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpad.GetMasonryTabConfigForShuionworkxRestResponse;

/** The tabs of the InnoPlus launch pad's bottom list: each a title and the API path (and parameters) of its data. */
public class GetMasonryTabConfigForShuionworkxRequest extends RestRequestBase {

    public GetMasonryTabConfigForShuionworkxRequest(Context context) {
        super(context);
        setApi("/launchpad/getMasonryTabConfigForShuionworkx");
        setResponseClazz(GetMasonryTabConfigForShuionworkxRestResponse.class);
    }
}
