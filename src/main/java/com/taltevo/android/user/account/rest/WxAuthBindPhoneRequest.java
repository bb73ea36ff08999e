package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.LogonRestResponse;
import com.taltevo.rest.user.user.WxAuthBindPhoneCommand;

/**
 * Binds a phone, checked by the SMS code of "bind_phone", to the account of a WeChat user who has
 * none; the server logs him on, and the logon is kept as after a logon by phone.
 */
public class WxAuthBindPhoneRequest extends RestRequestBase {

    public WxAuthBindPhoneRequest(Context context, WxAuthBindPhoneCommand cmd) {
        super(context, cmd);
        setApi("/user/wxAuthBindPhone");
        setResponseClazz(LogonRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        WxAuthBindPhoneCommand cmd = (WxAuthBindPhoneCommand) getCommand();
        LogonRequest.saveLogon(((LogonRestResponse) response).getResponse(), cmd.getPhone(), cmd.getRegionCode(), null);
    }
}
