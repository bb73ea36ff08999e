package com.taltevo.aclink.rest.aclink.yunding;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class YunDingUpdateCodeRequest extends RestRequestBase {

    public YunDingUpdateCodeRequest(Context context, YunDingUpdateCodeCommand cmd) {
        super(context, cmd);
        setApi("/yunding/updateCode");
        setResponseClazz(YundingUpdateCodeRestResponse.class);
    }
}
