package com.taltevo.aclink.rest.aclink.yunding;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/yunding/checkVerifyCode; the answer is a CheckVerifyCodeRestResponse. */
public class CheckVerifyCodeRequest extends RestRequestBase {

    public CheckVerifyCodeRequest(Context context, CheckVerifyCodeCommand cmd) {
        super(context, cmd);
        setApi("/aclink/yunding/checkVerifyCode");
        setResponseClazz(CheckVerifyCodeRestResponse.class);
    }
}
