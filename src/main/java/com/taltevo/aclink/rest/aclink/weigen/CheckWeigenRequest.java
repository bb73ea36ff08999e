package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;


/** Whether a Weigen controller with that serial exists; the answer lists its door on that channel. */
public class CheckWeigenRequest extends RestRequestBase {

    public CheckWeigenRequest(Context context, BaseWeigenCommand cmd) {
        super(context, cmd);
        setApi("/weigen/check");
        setResponseClazz(CheckWeigenRestResponse.class);
    }
}
