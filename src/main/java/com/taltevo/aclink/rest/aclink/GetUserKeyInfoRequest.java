package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/getUserKeyInfo; the answer is a GetUserKeyInfoRestResponse. */
public class GetUserKeyInfoRequest extends RestRequestBase {

    public GetUserKeyInfoRequest(Context context, GetUserKeyInfoCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getUserKeyInfo");
        setResponseClazz(GetUserKeyInfoRestResponse.class);
    }
}
