package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/listDoorAccessPasswords; the answer is a ListDoorAccessPasswordsRestResponse. */
public class ListDoorAccessPasswordsRequest extends RestRequestBase {

    public ListDoorAccessPasswordsRequest(Context context, ListDoorAccessPasswordsCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listDoorAccessPasswords");
        setResponseClazz(ListDoorAccessPasswordsRestResponse.class);
    }
}
