package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aggregation.rest.ResendVerificationCodeCommand;

/** Sends the SMS code of a SaaS sign-up again. */
public class SaasResendVerificationCodeRequest extends RestRequestBase {

    public SaasResendVerificationCodeRequest(Context context, ResendVerificationCodeCommand cmd) {
        super(context, cmd);
        setApi("/aggregation/resendVerificationCode");
    }
}
