package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.aggregation.rest.SignupCommand;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;

/**
 * Starts a SaaS sign-up of a phone: the server sends an SMS code and answers a sign-up token, kept
 * as the session token until the code is checked (SaasVerifyAndLogonRequest).
 */
public class SaasSignUpRequest extends RestRequestBase {

    public SaasSignUpRequest(Context context, SignupCommand cmd) {
        super(context, cmd);
        setApi("/aggregation/signup");
        setResponseClazz(StringRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        UserInfoCache.saveToken(((StringRestResponse) response).getResponse());
    }
}
