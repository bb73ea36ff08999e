package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class ListDoorAccessCardsRequest extends RestRequestBase {

    public ListDoorAccessCardsRequest(Context context, ListDoorAccessCardCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listDoorAccessCards");
        setResponseClazz(ListDoorAccessCardsRestResponse.class);
    }
}
