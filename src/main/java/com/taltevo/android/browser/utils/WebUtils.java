package com.taltevo.android.browser.utils;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.BrowserPerferences;

/** The browser's record of the sites whose disclaimer the user accepted (by host). */
public class WebUtils {

    private static final String PREFS_NAME = "browser";

    private static String host(String url) {
        String host = Uri.parse(url).getHost();
        return host == null ? url : host;
    }

    public static boolean isDisclaimerAccepted(String url) {
        return TaltevoApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(BrowserPerferences.KEY_DISCLAIMER_ACCEPTED + ":" + host(url), false);
    }

    public static void setDisclaimerAccepted(String url) {
        TaltevoApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(BrowserPerferences.KEY_DISCLAIMER_ACCEPTED + ":" + host(url), true).apply();
    }
}
