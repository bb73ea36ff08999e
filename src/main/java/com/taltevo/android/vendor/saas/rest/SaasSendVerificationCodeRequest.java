package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aggregation.rest.SendVerificationCodeCommand;

/** Has the SaaS server send an SMS code for a password reset to a person's phone. */
public class SaasSendVerificationCodeRequest extends RestRequestBase {

    public SaasSendVerificationCodeRequest(Context context, SendVerificationCodeCommand cmd) {
        super(context, cmd);
        setApi("/aggregation/sendVerificationCode");
    }
}
