package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.SendVerificationCodeCommand;

/** Has the server send an SMS code for one operation (VerificationCodeOperationType) to the phone. */
public class SendVerificationCodeRequest extends RestRequestBase {

    public SendVerificationCodeRequest(Context context, SendVerificationCodeCommand cmd) {
        super(context, cmd);
        setApi("/user/sendVerificationCode");
    }
}
