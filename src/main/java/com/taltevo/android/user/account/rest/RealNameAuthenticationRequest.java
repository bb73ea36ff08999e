package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.RealNameAuthenticationCommand;
import com.taltevo.rest.user.user.UserInfo;

/** Authenticates the logged-on user by real name and ID card number; the cached user then holds the number. */
public class RealNameAuthenticationRequest extends RestRequestBase {

    public RealNameAuthenticationRequest(Context context, RealNameAuthenticationCommand cmd) {
        super(context, cmd);
        setApi("/user/realNameAuthentication");
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        UserInfo userInfo = UserInfoCache.getUserInfo();
        if (userInfo != null) {
            userInfo.setIdentityNumber(((RealNameAuthenticationCommand) getCommand()).getIdentityNumber());
            UserInfoCache.saveUserInfo(userInfo);
        }
    }
}
