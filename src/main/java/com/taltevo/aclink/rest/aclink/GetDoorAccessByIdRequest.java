package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;


/** One door as the admin sees it, by id (or hardware id). */
public class GetDoorAccessByIdRequest extends RestRequestBase {

    public GetDoorAccessByIdRequest(Context context, DoorAccessIdCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getDoorAccessById");
        setResponseClazz(GetDoorAccessAdminInfoRestResponse.class);
    }
}
