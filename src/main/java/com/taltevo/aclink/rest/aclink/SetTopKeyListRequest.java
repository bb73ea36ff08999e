package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/** Sends the command to /aclink/setTopKeyList; the answer is a StringRestResponse. */
public class SetTopKeyListRequest extends RestRequestBase {

    public SetTopKeyListRequest(Context context, SetTopKeyListCommand cmd) {
        super(context, cmd);
        setApi("/aclink/setTopKeyList");
        setResponseClazz(StringRestResponse.class);
    }
}
