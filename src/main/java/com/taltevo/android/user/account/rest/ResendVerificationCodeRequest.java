package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.aggregation.rest.ResendVerificationCodeCommand;
import com.taltevo.android.volley.vendor.RestRequestBase;

/** Sends the SMS code of a sign-up (its sign-up token) again. */
public class ResendVerificationCodeRequest extends RestRequestBase {

    public ResendVerificationCodeRequest(Context context, ResendVerificationCodeCommand cmd) {
        super(context, cmd);
        setApi("/user/resendVerificationCode");
    }
}
