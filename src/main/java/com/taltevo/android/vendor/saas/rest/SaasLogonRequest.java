package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.aggregation.rest.LogonCommand;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.vendor.saas.mmkv.SaasMMKV;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.LogonRestResponse;

/**
 * A SaaS person's logon with account and password. Kept as a logon of the app (user, login token,
 * account) and as the SaaS logon (person id and token, see {@link SaasMMKV}).
 */
public class SaasLogonRequest extends RestRequestBase {

    private final String mPassword;

    public SaasLogonRequest(Context context, LogonCommand cmd, String password) {
        super(context, cmd);
        mPassword = password;
        setApi("/aggregation/logon");
        setResponseClazz(LogonRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        LogonCommand cmd = (LogonCommand) getCommand();
        SaasMMKV.saveLogon(((LogonRestResponse) response).getResponse());
        LogonRequest.saveLogon(((LogonRestResponse) response).getResponse(), cmd.getUserIdentifier(), cmd.getRegionCode(), mPassword);
    }
}
