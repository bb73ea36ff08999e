package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/listDoorAccessCards; the answer is a ListDoorAccessCardsRestResponse. */
public class ListDoorAccessCardsRequest extends RestRequestBase {

    public ListDoorAccessCardsRequest(Context context, ListDoorAccessCardCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listDoorAccessCards");
        setResponseClazz(ListDoorAccessCardsRestResponse.class);
    }
}
