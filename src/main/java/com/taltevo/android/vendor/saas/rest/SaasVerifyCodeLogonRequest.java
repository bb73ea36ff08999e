package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.aggregation.rest.VerifyCodeCommand;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.vendor.saas.mmkv.SaasMMKV;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.LogonRestResponse;

/** A SaaS person's logon with the SMS code sent to the phone; kept as for a password logon. */
public class SaasVerifyCodeLogonRequest extends RestRequestBase {

    public SaasVerifyCodeLogonRequest(Context context, VerifyCodeCommand cmd) {
        super(context, cmd);
        setApi("/aggregation/verifyCodeLogon");
        setResponseClazz(LogonRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        VerifyCodeCommand cmd = (VerifyCodeCommand) getCommand();
        SaasMMKV.saveLogon(((LogonRestResponse) response).getResponse());
        LogonRequest.saveLogon(((LogonRestResponse) response).getResponse(), cmd.getPhone(), cmd.getRegionCode(), null);
    }
}
