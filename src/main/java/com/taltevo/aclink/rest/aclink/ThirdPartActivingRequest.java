package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/** Activates a third-party (Moredian) device as a door of the owner; the answer is the new door's id. */
public class ThirdPartActivingRequest extends RestRequestBase {

    public ThirdPartActivingRequest(Context context, ThirdPartActivingCommand cmd) {
        super(context, cmd);
        setApi("/aclink/thirdPartActiving");
        setResponseClazz(StringRestResponse.class);
    }
}
