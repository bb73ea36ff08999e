package com.taltevo.aclink.rest.aclink.yunding;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/yunding/checkCode; the answer is a CheckCodeRestResponse. */
public class YunDingCheckCodeRequest extends RestRequestBase {

    public YunDingCheckCodeRequest(Context context, CheckCodeCommand cmd) {
        super(context, cmd);
        setApi("/aclink/yunding/checkCode");
        setResponseClazz(CheckCodeRestResponse.class);
    }
}
