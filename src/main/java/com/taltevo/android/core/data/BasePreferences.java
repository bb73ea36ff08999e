package com.taltevo.android.core.data;

import android.content.Context;
import android.content.SharedPreferences;

/** Small values the screens keep between runs (last URL, last choice, ...). */
public class BasePreferences {

    private static final String PREFS_NAME = "base_preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }
}
