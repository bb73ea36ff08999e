package com.taltevo.android.push;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;

/** What the push channel told about this device. */
public class PushPreferences {

    private static final String PREFS_NAME = "push";
    private static final String KEY_PUSH_IDENTIFY = "push_identify";

    /** The device's push id ("" until a push channel has given one). */
    public static String getPushIdentify() {
        return TaltevoApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_PUSH_IDENTIFY, "");
    }
}
