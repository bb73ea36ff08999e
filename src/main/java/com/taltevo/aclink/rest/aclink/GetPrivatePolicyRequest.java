package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/** Sends the command to /aclink/getPrivatePolicy; the answer is a StringRestResponse. */
public class GetPrivatePolicyRequest extends RestRequestBase {

    public GetPrivatePolicyRequest(Context context, GetPrivatePolicyCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getPrivatePolicy");
        setResponseClazz(StringRestResponse.class);
    }
}
