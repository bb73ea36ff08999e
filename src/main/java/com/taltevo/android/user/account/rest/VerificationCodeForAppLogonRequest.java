package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.LogonRestResponse;
import com.taltevo.rest.user.user.VerificationCodeForAppLogonCommand;

/** Logon with the phone and the SMS code sent to it; the logon is kept as for a password logon. */
public class VerificationCodeForAppLogonRequest extends RestRequestBase {

    public VerificationCodeForAppLogonRequest(Context context, VerificationCodeForAppLogonCommand cmd) {
        super(context, cmd);
        setApi("/user/verificationCodeForAppLogon");
        setResponseClazz(LogonRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        VerificationCodeForAppLogonCommand cmd = (VerificationCodeForAppLogonCommand) getCommand();
        LogonRequest.saveLogon(((LogonRestResponse) response).getResponse(), cmd.getPhone(), cmd.getRegionCode(), null);
    }
}
