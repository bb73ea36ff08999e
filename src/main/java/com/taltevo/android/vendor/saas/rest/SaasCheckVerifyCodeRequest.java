package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aggregation.rest.VerifyCodeCommand;

/** Checks the SMS code of a SaaS password reset; a right code allows one reset of that phone's password. */
public class SaasCheckVerifyCodeRequest extends RestRequestBase {

    public SaasCheckVerifyCodeRequest(Context context, VerifyCodeCommand cmd) {
        super(context, cmd);
        setApi("/aggregation/checkVerifyCode");
    }
}
