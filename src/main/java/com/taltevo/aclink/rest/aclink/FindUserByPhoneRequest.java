package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/findUserByPhone; the answer is a FindUserByPhoneRestResponse. */
public class FindUserByPhoneRequest extends RestRequestBase {

    public FindUserByPhoneRequest(Context context, FindUserByPhoneCommand cmd) {
        super(context, cmd);
        setApi("/aclink/findUserByPhone");
        setResponseClazz(FindUserByPhoneRestResponse.class);
    }
}
