package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;
import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** The camera exceptions (alerts) of the admin's project, newest first. */
public class ListExceptionsRequest extends RestRequestBase {

    public ListExceptionsRequest(Context context, ListCameraLabelCommand cmd) {
        super(context, cmd);
        setApi("/monitor/listExceptions");
        setResponseClazz(ListExceptionsRestResponse.class);
    }
}
