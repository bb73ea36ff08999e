package com.taltevo.android.browser;

import android.content.Context;

/** The browser's own preferences. */
public class BrowserPerferences {

    private static final String PREFS_NAME = "browser";

    public static final String KEY_DISCLAIMER_ACCEPTED = "disclaimer_accepted";

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
