package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.LogonCommand;
import com.taltevo.rest.user.user.LogonRestResponse;
import com.taltevo.rest.user.user.UserLogonInfo;

/**
 * Logon with account and password. The server opens the session; the user, the login token
 * (for signing on again later), the account and, if the user asked for it, the password are kept.
 */
public class LogonRequest extends RestRequestBase {

    private final String mPassword;

    public LogonRequest(Context context, LogonCommand cmd, String password) {
        super(context, cmd);
        mPassword = password;
        setApi("/user/logon");
        setResponseClazz(LogonRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        LogonCommand cmd = (LogonCommand) getCommand();
        saveLogon(((LogonRestResponse) response).getResponse(), cmd.getUserIdentifier(), cmd.getRegionCode(), mPassword);
    }

    /** Keeps what a logon answered: the user, the login token, the account and its region, the password if remembered. */
    public static void saveLogon(UserLogonInfo info, String account, Integer regionCode, String password) {
        if (info == null) {
            return;
        }
        UserInfoCache.saveToken(info.getLoginToken());
        UserInfoCache.saveUserInfo(info.getUserInfo());
        UserInfoCache.saveAccount(account);
        if (regionCode != null) {
            UserInfoCache.savePhoneRegion(regionCode);
        }
        if (password != null && UserInfoCache.isRememberPassword()) {
            UserInfoCache.savePassword(password);
        }
    }
}
