package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/listDoorAccessQRKeyNew; the answer is a ListDoorAccessQRKeyNewRestResponse. */
public class ListDoorAccessQRKeyNewRequest extends RestRequestBase {

    public ListDoorAccessQRKeyNewRequest(Context context, ListDoorAccessQRKeyNewCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listDoorAccessQRKeyNew");
        setResponseClazz(ListDoorAccessQRKeyNewRestResponse.class);
    }
}
