// Stand-in for Huawei update SDK's package checks: installed (and a system app when asked), or its name if installed.
package com.huawei.updatesdk.b.h;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class b {
    public static boolean a(Context context, String packageName, boolean mustBeSystemApp) {
        PackageInfo info = info(context, packageName);
        if (info == null) {
            return false;
        }
        return !mustBeSystemApp || (info.applicationInfo != null
                && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    public static String c(Context context, String packageName) {
        return info(context, packageName) == null ? null : packageName;
    }

    private static PackageInfo info(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
