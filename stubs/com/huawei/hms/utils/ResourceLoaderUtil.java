// Stand-in for Huawei HMS's resource lookup by name in the running app.
package com.huawei.hms.utils;

import android.app.ActivityThread;
import android.content.Context;

public class ResourceLoaderUtil {
    private static int getIdentifier(String name, String type) {
        Context context = ActivityThread.currentApplication();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getString(String name) {
        int id = getIdentifier(name, "string");
        return id == 0 ? "" : ActivityThread.currentApplication().getString(id);
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getIdId(String name) {
        return getIdentifier(name, "id");
    }
}
