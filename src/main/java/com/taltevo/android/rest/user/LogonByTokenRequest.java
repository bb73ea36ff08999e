package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.LogonByTokenCommand;
import com.taltevo.rest.user.user.LogonRestResponse;
import com.taltevo.rest.user.user.UserLogonInfo;

/** Signs on again with the login token of an earlier logon: the server opens a new session. */
public class LogonByTokenRequest extends RestRequestBase {

    public LogonByTokenRequest(Context context, LogonByTokenCommand cmd) {
        super(context, cmd);
        setApi("/user/logonByToken");
        setResponseClazz(LogonRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        UserLogonInfo info = ((LogonRestResponse) response).getResponse();
        if (info != null) {
            UserInfoCache.saveUserInfo(info.getUserInfo());
        }
    }
}
