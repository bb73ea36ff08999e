package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.AclinkLogCreateCommand;

public class CreateAclinkLogRequest extends RestRequestBase {

    public CreateAclinkLogRequest(Context context, AclinkLogCreateCommand cmd) {
        super(context, cmd);
        setApi("/aclink/createAclinkLog");
    }
}
