package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;
import com.taltevo.aclink.rest.aclink.OpenExceptionWarningCommand;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public class SwitchExceptionWarningRequest extends RestRequestBase {

    public SwitchExceptionWarningRequest(Context context, OpenExceptionWarningCommand cmd) {
        super(context, cmd);
        setApi("/monitor/switchExceptionWarning");
        setResponseClazz(StringRestResponse.class);
    }
}
