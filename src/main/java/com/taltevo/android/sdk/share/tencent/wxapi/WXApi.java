package com.taltevo.android.sdk.share.tencent.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.tools.StaticUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The app's connection to WeChat, registered with the app's WeChat id. */
public class WXApi {

    private static IWXAPI sApi;

    public static synchronized IWXAPI getInstance(Context context) {
        if (sApi == null && context != null) {
            sApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), StaticUtils.getAppIdWechat(), true);
            sApi.registerApp(StaticUtils.getAppIdWechat());
        }
        return sApi;
    }

    /** WeChat logon is offered when the app has a WeChat id and WeChat is installed. */
    public static boolean isShowWechatLogin(Context context) {
        if (TextUtils.isEmpty(StaticUtils.getAppIdWechat())) {
            return false;
        }
        IWXAPI api = getInstance(context);
        return api != null && api.isWXAppInstalled();
    }
}
