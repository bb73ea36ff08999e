/*
 * Wraps one preferences store per cache name and package, and empties it whenever the installed
 * app version differs from the version recorded inside it. The constructor opens the store named
 * by the cache name followed by the package name and runs the version check at once, so callers
 * only ever see data written under the current version. The other methods forward directly to the
 * store.
 */
package com.huawei.hms.framework.network.grs.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.PLSharedPreferences;

import java.util.Map;

public class SpCache {

    private static final String TAG = StringFog.decrypt("");

    private PLSharedPreferences prefs = null;
    public SpCache(Context context, String cacheName) {
        String packageName = context.getPackageName();
        Logger.d(TAG, StringFog.decrypt(""), packageName);
        prefs = new PLSharedPreferences(context , cacheName + packageName);
        checkVersion(context);
    }

    private void checkVersion(Context context) {
        Logger.i(TAG, StringFog.decrypt("")
            + ContextHolder.getAppContext());
        if (ContextHolder.getAppContext() != null) {
            // The application context, when set, replaces the given context for the package
            // lookup.
            context = ContextHolder.getAppContext();
        }

        String currentVersion;
        try {
            PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 16384);
            currentVersion = Long.toString(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.w(TAG, StringFog.decrypt(""));
            // If the package cannot be found, the store is left untouched and no version is
            // recorded.
            return;
        }

        String cacheVersion = getString(StringFog.decrypt(""), "");

        // A missing recorded version reads as empty, so the first run also clears. clear runs
        // before the version is written, so the new version entry survives.
        if (!currentVersion.equals(cacheVersion)) {
            Logger.i(TAG, StringFog.decrypt(""), cacheVersion, currentVersion);

            clear();
            putString(StringFog.decrypt(""), currentVersion);
        }
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void remove(String key) {
        prefs.remove(key);
    }

    public void clear() {
        prefs.clear();
    }

    public void putString(String key, String value) {
        prefs.putString(key, value);
    }

}
