package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.aggregation.rest.VerifyAndLogonCommand;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.vendor.saas.mmkv.SaasMMKV;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.LogonRestResponse;

/**
 * Ends a SaaS sign-up: checks the SMS code of the sign-up token, sets the first password and logs
 * the new person on (kept as for a password logon, the phone being the account).
 */
public class SaasVerifyAndLogonRequest extends RestRequestBase {

    private final String mPhone;

    public SaasVerifyAndLogonRequest(Context context, VerifyAndLogonCommand cmd, String phone) {
        super(context, cmd);
        mPhone = phone;
        setApi("/aggregation/verifyAndLogon");
        setResponseClazz(LogonRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        VerifyAndLogonCommand cmd = (VerifyAndLogonCommand) getCommand();
        SaasMMKV.saveLogon(((LogonRestResponse) response).getResponse());
        LogonRequest.saveLogon(((LogonRestResponse) response).getResponse(), mPhone, cmd.getRegionCode(), null);
    }
}
