// Stand-in for the Getui push SDK's installed-app list (from the package manager).
package com.igexin.push.core.apps;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.igexin.push.core.PushConfig;
import com.igexin.push.core.bean.AppInfo;

import java.util.List;

public class AppListReporter {
    public static AppListReporter instance;

    public void collectApps(List<AppInfo> out) {
        Context context = PushConfig.context;
        if (context == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            AppInfo app = new AppInfo();
            app.packageName = info.packageName;
            app.appName = info.applicationInfo == null ? info.packageName : String.valueOf(info.applicationInfo.loadLabel(pm));
            app.versionCode = info.versionCode;
            app.versionName = info.versionName;
            out.add(app);
        }
    }
}
