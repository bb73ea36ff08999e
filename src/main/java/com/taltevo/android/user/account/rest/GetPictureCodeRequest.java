package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.GetPictureCodeCommand;
import com.taltevo.rest.user.user.GetPictureCodeRestResponse;

/** Asks whether an SMS code to the phone needs a picture code first; if so the answer carries a new picture. */
public class GetPictureCodeRequest extends RestRequestBase {

    public GetPictureCodeRequest(Context context, GetPictureCodeCommand cmd) {
        super(context, cmd);
        setApi("/user/getPictureCode");
        setResponseClazz(GetPictureCodeRestResponse.class);
    }
}
