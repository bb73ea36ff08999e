package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.UpdateShakeOpenDoorCommand;

/** Sends the command to /aclink/updateShakeOpenDoor; the answer is a StringRestResponse. */
public class UpdateShakeOpenDoorRequest extends RestRequestBase {

    public UpdateShakeOpenDoorRequest(Context context, UpdateShakeOpenDoorCommand cmd) {
        super(context, cmd);
        setApi("/aclink/updateShakeOpenDoor");
        setResponseClazz(StringRestResponse.class);
    }
}
