package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/listDoorAccessCardAuths; the answer is a ListDoorAccessCardAuthsRestResponse. */
public class ListDoorAccessCardAuthsRequest extends RestRequestBase {

    public ListDoorAccessCardAuthsRequest(Context context, ListDoorAccessCardAuthCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listDoorAccessCardAuths");
        setResponseClazz(ListDoorAccessCardAuthsRestResponse.class);
    }
}
