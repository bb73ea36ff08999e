package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/getSyncFailedFacialAuth; the answer is a ByteRestResponse. */
public class GetSyncFailedFacialAuthRequest extends RestRequestBase {

    public GetSyncFailedFacialAuthRequest(Context context, SyncFailedFacialAuthCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getSyncFailedFacialAuth");
        setResponseClazz(ByteRestResponse.class);
    }
}
