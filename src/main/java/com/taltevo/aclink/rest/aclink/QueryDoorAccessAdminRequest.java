package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;


/** The doors an admin manages, by owner and door type, searched by name, paged. */
public class QueryDoorAccessAdminRequest extends RestRequestBase {

    public QueryDoorAccessAdminRequest(Context context, QueryDoorAccessAdminCommand cmd) {
        super(context, cmd);
        setApi("/aclink/queryDoorAccessAdmin");
        setResponseClazz(GetDoorAccessByHardwareIdRestResponse.class);
    }
}
