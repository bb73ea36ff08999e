package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.rest.StringRestResponse;

/** Activates one door of a Weigen controller as a door of the owner. */
public class ActiveWeigenRequest extends RestRequestBase {

    public ActiveWeigenRequest(Context context, DoorAccessActivingV2Command cmd) {
        super(context, cmd);
        setApi("/weigen/active");
        setResponseClazz(StringRestResponse.class);
    }
}
