package com.taltevo.aclink.rest.aclink.yunding;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class CheckVerifyCodeRequest extends RestRequestBase {

    public CheckVerifyCodeRequest(Context context, CheckVerifyCodeCommand cmd) {
        super(context, cmd);
        setApi("/yunding/checkVerifyCode");
        setResponseClazz(CheckVerifyCodeRestResponse.class);
    }
}
