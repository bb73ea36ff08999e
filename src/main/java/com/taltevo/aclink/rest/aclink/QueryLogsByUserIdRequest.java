package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/queryLogsByUserId; the answer is a QueryLogsByUserIdRestResponse. */
public class QueryLogsByUserIdRequest extends RestRequestBase {

    public QueryLogsByUserIdRequest(Context context, ListDoorAuthCommand cmd) {
        super(context, cmd);
        setApi("/aclink/queryLogsByUserId");
        setResponseClazz(QueryLogsByUserIdRestResponse.class);
    }
}
