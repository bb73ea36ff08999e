package com.taltevo.aclink.rest.aclink.yunding;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the command to /aclink/yunding/updateCode; the answer is a YundingUpdateCodeRestResponse. */
public class YunDingUpdateCodeRequest extends RestRequestBase {

    public YunDingUpdateCodeRequest(Context context, YunDingUpdateCodeCommand cmd) {
        super(context, cmd);
        setApi("/aclink/yunding/updateCode");
        setResponseClazz(YundingUpdateCodeRestResponse.class);
    }
}
