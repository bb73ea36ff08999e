package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.aggregation.rest.VerifyAndLogonCommand;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.LogonRestResponse;

/**
 * Ends a sign-up: checks the SMS code of the sign-up token, sets the first password and logs the
 * new user on (kept as for a password logon, the phone being the account).
 */
public class VerifyAndLogonRequest extends RestRequestBase {

    private final String mPhone;

    public VerifyAndLogonRequest(Context context, VerifyAndLogonCommand cmd, String phone) {
        super(context, cmd);
        mPhone = phone;
        setApi("/user/verifyAndLogon");
        setResponseClazz(LogonRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        VerifyAndLogonCommand cmd = (VerifyAndLogonCommand) getCommand();
        LogonRequest.saveLogon(((LogonRestResponse) response).getResponse(), mPhone, cmd.getRegionCode(), null);
    }
}
