package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.aclink.AclinkLogCreateCommand;

/** Sends the command to /aclink/createAclinkLog; the answer is a StringRestResponse. */
public class CreateAclinkLogRequest extends RestRequestBase {

    public CreateAclinkLogRequest(Context context, AclinkLogCreateCommand cmd) {
        super(context, cmd);
        setApi("/aclink/createAclinkLog");
        setResponseClazz(StringRestResponse.class);
    }
}
