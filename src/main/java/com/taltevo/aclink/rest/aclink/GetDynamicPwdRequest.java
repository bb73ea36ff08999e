package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;


/** A new dynamic configuration password for a third-party (Moredian) device, by hardware id. */
public class GetDynamicPwdRequest extends RestRequestBase {

    public GetDynamicPwdRequest(Context context, DoorAccessIdCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getDynamicPwd");
        setResponseClazz(ThirdPartCustomConfigRestResponse.class);
    }
}
