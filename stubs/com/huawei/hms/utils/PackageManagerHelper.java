// Stand-in for Huawei HMS's package helper: the installed version code of a package (0 when absent).
package com.huawei.hms.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageManagerHelper {
    private final PackageManager mPackageManager;

    public PackageManagerHelper(Context context) {
        this.mPackageManager = context.getPackageManager();
    }

    public int getPackageVersionCode(String packageName) {
        try {
            PackageInfo info = mPackageManager.getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }
}
