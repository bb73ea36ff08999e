package com.taltevo.aclink.rest.aclink.yunding;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends an empty command to /aclink/yunding/sendVerifyCode; the answer is a SendVerifyCodeRestResponse. */
public class SendVerifyCodeRequest extends RestRequestBase {

    public SendVerifyCodeRequest(Context context) {
        super(context);
        setApi("/aclink/yunding/sendVerifyCode");
        setResponseClazz(SendVerifyCodeRestResponse.class);
    }
}
