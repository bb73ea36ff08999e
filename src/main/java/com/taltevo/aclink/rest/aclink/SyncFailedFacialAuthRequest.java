package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/** Sends the command to /aclink/syncFailedFacialAuth; the answer is a StringRestResponse. */
public class SyncFailedFacialAuthRequest extends RestRequestBase {

    public SyncFailedFacialAuthRequest(Context context, SyncFailedFacialAuthCommand cmd) {
        super(context, cmd);
        setApi("/aclink/syncFailedFacialAuth");
        setResponseClazz(StringRestResponse.class);
    }
}
