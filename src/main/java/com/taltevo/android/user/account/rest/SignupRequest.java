package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.aggregation.rest.SignupCommand;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;

/**
 * Starts the sign-up of a phone: the server sends an SMS code and answers a sign-up token, kept as
 * the session token until the code is checked (VerifyAndLogonRequest).
 */
public class SignupRequest extends RestRequestBase {

    public SignupRequest(Context context, SignupCommand cmd) {
        super(context, cmd);
        setApi("/user/signup");
        setResponseClazz(StringRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        UserInfoCache.saveToken(((StringRestResponse) response).getResponse());
    }
}
