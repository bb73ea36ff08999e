package com.taltevo.aclink.rest.aclink.yunding;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class SendVerifyCodeRequest extends RestRequestBase {

    public SendVerifyCodeRequest(Context context) {
        super(context);
        setApi("/yunding/sendVerifyCode");
        setResponseClazz(SendVerifyCodeRestResponse.class);
    }
}
