package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.SetUserVisitCommand;

/** Tells the server which community the user is visiting now. */
public class SetUserVisitRequest extends RestRequestBase {

    public SetUserVisitRequest(Context context, SetUserVisitCommand cmd) {
        super(context, cmd);
        setApi("/user/setUserVisit");
        setResponseClazz(StringRestResponse.class);
    }
}
