package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aggregation.rest.ResetPasswordCommand;

/** Sets a SaaS person's new password (its SHA-256 digest) after the SMS code was checked. */
public class SaasResetPasswordRequest extends RestRequestBase {

    public SaasResetPasswordRequest(Context context, ResetPasswordCommand cmd) {
        super(context, cmd);
        setApi("/aggregation/resetPassword");
    }
}
