package com.taltevo.android.vendor.module.aclink.main.key.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/** Sends the command to /aclink/createDoorAuth; the answer is a StringRestResponse. */
public class CreateDoorAuthRequest extends RestRequestBase {

    public CreateDoorAuthRequest(Context context, CreateDoorAuthCommand cmd) {
        super(context, cmd);
        setApi("/aclink/createDoorAuth");
        setResponseClazz(StringRestResponse.class);
    }
}
