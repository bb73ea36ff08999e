// Stand-in for Huawei GRS's key-value cache file (over the HMS preferences file).
package com.huawei.hms.framework.network.grs.e;

import android.content.Context;

import com.huawei.hms.framework.common.PLSharedPreferences;

public class c {
    private final PLSharedPreferences mPrefs;

    public c(Context context, String name) {
        this.mPrefs = new PLSharedPreferences(context, name + context.getPackageName());
    }

    public String a(String key, String defaultValue) {
        return mPrefs.getString(key, defaultValue);
    }

    public void b(String key, String value) {
        mPrefs.putString(key, value);
    }
}
