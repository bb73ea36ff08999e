package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aggregation.rest.SendVerificationCodeCommand;

/** Has the SaaS server send an SMS logon code to a person's phone. */
public class SaasSendCodeForLogonRequest extends RestRequestBase {

    public SaasSendCodeForLogonRequest(Context context, SendVerificationCodeCommand cmd) {
        super(context, cmd);
        setApi("/aggregation/sendCodeForLogon");
    }
}
