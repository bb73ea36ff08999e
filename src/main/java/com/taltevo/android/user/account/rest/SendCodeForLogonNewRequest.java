package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.SendCodeForLogonCommand;

/** Has the server send a logon code by SMS to the phone. */
public class SendCodeForLogonNewRequest extends RestRequestBase {

    public SendCodeForLogonNewRequest(Context context, SendCodeForLogonCommand cmd) {
        super(context, cmd);
        setApi("/user/sendCodeForLogon");
    }
}
