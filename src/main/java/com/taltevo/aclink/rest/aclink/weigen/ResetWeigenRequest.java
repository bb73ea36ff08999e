package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/** A fresh reset code for Weigen controllers (shown as a QR code to the controller's reader). */
public class ResetWeigenRequest extends RestRequestBase {

    public ResetWeigenRequest(Context context, BaseWeigenCommand cmd) {
        super(context, cmd);
        setApi("/weigen/reset");
        setResponseClazz(StringRestResponse.class);
    }
}
