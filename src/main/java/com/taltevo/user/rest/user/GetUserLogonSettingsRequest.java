package com.taltevo.user.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.GetUserLogonSettingsCommand;

/** The namespace's logon settings (whether directory (LDAP) accounts may log on, and the notice for them). */
public class GetUserLogonSettingsRequest extends RestRequestBase {

    public GetUserLogonSettingsRequest(Context context, GetUserLogonSettingsCommand cmd) {
        super(context, cmd);
        setApi("/user/getUserLogonSettings");
        setResponseClazz(GetUserLogonSettingsRestResponse.class);
    }
}
