package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;


/** The page that explains the Weigen activation. */
public class StaticUrlWeigenRequest extends RestRequestBase {

    public StaticUrlWeigenRequest(Context context, BaseWeigenCommand cmd) {
        super(context, cmd);
        setApi("/weigen/staticUrl");
        setResponseClazz(StaticUrlWeigenRestResponse.class);
    }
}
