package com.taltevo.aclink.rest.aclink.yunding;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class YunDingCheckCodeRequest extends RestRequestBase {

    public YunDingCheckCodeRequest(Context context, CheckCodeCommand cmd) {
        super(context, cmd);
        setApi("/yunding/checkCode");
        setResponseClazz(CheckCodeRestResponse.class);
    }
}
