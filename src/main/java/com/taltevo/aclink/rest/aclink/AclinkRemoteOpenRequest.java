package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/** Sends the command to /aclink/remoteOpenByAuthId; the answer is a StringRestResponse. */
public class AclinkRemoteOpenRequest extends RestRequestBase {

    public AclinkRemoteOpenRequest(Context context, AclinkRemoteOpenCommand cmd) {
        super(context, cmd);
        setApi("/aclink/remoteOpenByAuthId");
        setResponseClazz(StringRestResponse.class);
    }
}
