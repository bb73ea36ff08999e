// Stand-in for Huawei update SDK's application context holder: the running application (and its cache folder).
package com.huawei.updatesdk.common.app.context;

import android.app.ActivityThread;
import android.content.Context;

public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ActivityThread.currentApplication();
    }

    public String getCachePath() {
        Context context = getContext();
        return context == null || context.getCacheDir() == null ? "" : context.getCacheDir().getAbsolutePath();
    }
}
