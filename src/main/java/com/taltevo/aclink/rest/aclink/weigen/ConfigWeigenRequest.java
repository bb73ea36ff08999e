package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;


/** The configuration codes of one door of a Weigen controller (shown as QR codes to the controller's reader). */
public class ConfigWeigenRequest extends RestRequestBase {

    public ConfigWeigenRequest(Context context, BaseWeigenCommand cmd) {
        super(context, cmd);
        setApi("/weigen/config");
        setResponseClazz(ConfigWeigenRestResponse.class);
    }
}
