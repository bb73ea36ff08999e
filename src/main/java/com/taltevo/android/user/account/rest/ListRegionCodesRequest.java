package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.ListRegionCodesRestResponse;

/** The countries and regions whose phone numbers the server takes, with their calling codes. */
public class ListRegionCodesRequest extends RestRequestBase {

    public ListRegionCodesRequest(Context context) {
        super(context);
        setApi("/region/listRegionCodes");
        setResponseClazz(ListRegionCodesRestResponse.class);
    }
}
