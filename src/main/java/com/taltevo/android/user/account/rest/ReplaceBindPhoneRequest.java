package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.ReplaceBindPhoneCommand;

/** Binds the phone to the signed-in user, taking it from the account that had it. */
public class ReplaceBindPhoneRequest extends RestRequestBase {

    public ReplaceBindPhoneRequest(Context context, ReplaceBindPhoneCommand cmd) {
        super(context, cmd);
        setApi("/user/replaceBindPhone");
    }
}
