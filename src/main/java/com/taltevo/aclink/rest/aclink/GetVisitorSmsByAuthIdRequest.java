package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/** Sends the command to /aclink/getVisitorSmsByAuthId; the answer is a StringRestResponse. */
public class GetVisitorSmsByAuthIdRequest extends RestRequestBase {

    public GetVisitorSmsByAuthIdRequest(Context context, GetVisitorByAuthIdCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getVisitorSmsByAuthId");
        setResponseClazz(StringRestResponse.class);
    }
}
