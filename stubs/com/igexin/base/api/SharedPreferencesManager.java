// Stand-in for the Getui push SDK's preferences access by file name (values kept as text).
package com.igexin.base.api;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SharedPreferencesManager {
    private static final Map<String, SharedPreferencesManager> INSTANCES = new ConcurrentHashMap<>();
    private final SharedPreferences mPrefs;

    private SharedPreferencesManager(SharedPreferences prefs) {
        this.mPrefs = prefs;
    }

    public static SharedPreferencesManager get(String name) {
        SharedPreferencesManager manager = INSTANCES.get(name);
        if (manager == null) {
            Context context = ActivityThread.currentApplication();
            manager = new SharedPreferencesManager(context.getSharedPreferences(name, Context.MODE_PRIVATE));
            INSTANCES.put(name, manager);
        }
        return manager;
    }

    public Object getParam(String key, Object defaultValue) {
        Object value = mPrefs.getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public void saveParam(String key, Object value) {
        mPrefs.edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }
}
