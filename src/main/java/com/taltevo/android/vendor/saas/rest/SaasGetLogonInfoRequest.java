package com.taltevo.android.vendor.saas.rest;

import android.content.Context;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.GetLogonInfoCommand;
import com.taltevo.rest.user.user.LogonRestResponse;
import com.taltevo.rest.user.user.UserLogonInfo;

/**
 * The SaaS person's logon in the namespace chosen (the namespace's user and its login token), kept
 * as the app's logon.
 */
public class SaasGetLogonInfoRequest extends RestRequestBase {

    public SaasGetLogonInfoRequest(Context context, GetLogonInfoCommand cmd) {
        super(context, cmd);
        setApi("/aggregation/getLogonInfo");
        setResponseClazz(LogonRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        UserLogonInfo info = ((LogonRestResponse) response).getResponse();
        if (info != null) {
            UserInfoCache.saveToken(info.getLoginToken());
            UserInfoCache.saveUserInfo(info.getUserInfo());
        }
    }
}
