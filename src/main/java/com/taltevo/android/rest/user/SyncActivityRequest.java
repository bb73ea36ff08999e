package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SyncActivityCommand;

/** Reports an app activity event (start, ...) with the app, device and network details. */
public class SyncActivityRequest extends RestRequestBase {

    public SyncActivityRequest(Context context, SyncActivityCommand cmd) {
        super(context, cmd);
        setApi("/user/syncActivity");
        setResponseClazz(RestResponseBase.class);
    }
}
