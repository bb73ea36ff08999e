package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.CheckVerifyCodeAndResetPasswordCommand;

/** Checks the SMS code sent for a password change and sets the new password (its SHA-256 digest). */
public class CheckVerifyCodeAndResetPasswordRequest extends RestRequestBase {

    public CheckVerifyCodeAndResetPasswordRequest(Context context, CheckVerifyCodeAndResetPasswordCommand cmd) {
        super(context, cmd);
        setApi("/user/checkVerifyCodeAndResetPassword");
    }
}
