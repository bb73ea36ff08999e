package com.huawei.updatesdk.b.g;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;

public final class a {

    private static String userAgent;

    /**
     * 缓存
     */
    public static String a() {
        if (userAgent != null) {
            return userAgent;
        }
        String agent = "";
        Context ctx = com.huawei.updatesdk.a.b.a.a.c().a();
        try {
            // 获取当前的包名
            agent = ctx.getPackageName();
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            if (packageInfo != null) {
                agent = agent + packageInfo.versionName;
            }
            if (!TextUtils.isEmpty(Build.BRAND)) {
                agent = agent + StringFog.decrypt("") + Build.BRAND;
            } else {
                agent = agent + StringFog.decrypt("") + StringFog.decrypt("");
            }
            userAgent = agent;
        } catch (Exception e) {
            com.huawei.updatesdk.a.a.c.a.a.a.b(StringFog.decrypt(""),
                    StringFog.decrypt("") + e.toString());
            return null;
        }
        return agent;
    }
}
