package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/** Deletes (deactivates) one door. */
public class DeleteDoorAccessRequest extends RestRequestBase {

    public DeleteDoorAccessRequest(Context context, DoorAccessIdCommand cmd) {
        super(context, cmd);
        setApi("/aclink/deleteDoorAccess");
        setResponseClazz(StringRestResponse.class);
    }
}
