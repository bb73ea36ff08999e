// Stand-in for Huawei update SDK's installer start (through the project's b.d.e install helper).
package com.huawei.updatesdk.download;

import android.content.Context;

public class ApkInstaller {
    public static void install(Context context, String filePath, String packageName) {
        com.huawei.updatesdk.b.d.InstallHelper.a(context, filePath, packageName);
    }
}
