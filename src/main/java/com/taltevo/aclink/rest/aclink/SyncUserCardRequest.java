package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/syncUserCard; the answer is a SyncUserCardRestResponse. */
public class SyncUserCardRequest extends RestRequestBase {

    public SyncUserCardRequest(Context context, SyncUserCardCommand cmd) {
        super(context, cmd);
        setApi("/aclink/syncUserCard");
        setResponseClazz(SyncUserCardRestResponse.class);
    }
}
