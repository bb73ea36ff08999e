package com.huawei.updatesdk.service.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.common.support.log.core.base.Logger;

/**
 * sdk prefs config info.
 */
public class PrefsStore {
    private SharedPreferences prefs;

    private PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefsStore open(String pref, Context context) {
        SharedPreferences prefs = null;
        try {
            Context optimalCtx =
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? context.createDeviceProtectedStorageContext() : context;
            prefs = optimalCtx.getSharedPreferences(pref, Context.MODE_PRIVATE);
        } catch (Exception e) {
            Logger.logWarning(StringFog.decrypt(""),
                    StringFog.decrypt(""));
        }

        return new PrefsStore(prefs);
    }

    public long getLong(String key, long defaultValue) {
        try {
            long tmp = prefs.getLong(key, defaultValue);
            return tmp;
        } catch (Exception e) {
            // fall back to the default value
        }

        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        try {
            String tmp = prefs.getString(key, defaultValue);
            return tmp;
        } catch (Exception e) {
            // fall back to the default value
        }

        return defaultValue;
    }

    public void remove(String key) {
        try {
            if (!prefs.contains(key))
                return;
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            editor.commit();
        } catch (Exception e) {
            Logger.logWarning(StringFog.decrypt(""),
                    StringFog.decrypt("") + key);
        }
    }

    public void putLong(String key, long value) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.commit();
        } catch (Exception e) {
            Logger.logException(StringFog.decrypt(""), StringFog.decrypt("") + key, e);
        }
    }

    public void putString(String key, String value) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception e) {
            Logger.logException(StringFog.decrypt(""), StringFog.decrypt("") + key, e);
        }
    }

}
