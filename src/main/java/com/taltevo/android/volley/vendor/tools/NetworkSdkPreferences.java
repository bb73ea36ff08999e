package com.taltevo.android.volley.vendor.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

/**
 * The REST framework's own preferences: plain values the app stores for it, and the cookies the
 * server sets (the session cookie "token" among them). Cookies are sent back with every request.
 */
public class NetworkSdkPreferences {
    private static final String PREFS = "network_sdk_preferences";
    private static final String COOKIES = "network_sdk_cookies";
    public static final String COOKIE_TOKEN = "token";

    private static SharedPreferences prefs(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context, PREFS).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context, PREFS).getString(key, null);
    }

    /** The session token the server set, or null when signed out. */
    public static String getToken(Context context) {
        return prefs(context, COOKIES).getString(COOKIE_TOKEN, null);
    }

    /** Keeps the cookies of Set-Cookie headers; an empty value or Max-Age=0 removes one. */
    public static void saveCookies(Context context, List<String> setCookieHeaders) {
        if (setCookieHeaders == null || setCookieHeaders.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = prefs(context, COOKIES).edit();
        for (String header : setCookieHeaders) {
            String[] parts = header.split(";");
            int eq = parts[0].indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String name = parts[0].substring(0, eq).trim();
            String value = parts[0].substring(eq + 1).trim();
            boolean expired = value.isEmpty();
            for (int i = 1; i < parts.length; i++) {
                if (parts[i].trim().equalsIgnoreCase("Max-Age=0")) {
                    expired = true;
                }
            }
            if (expired) {
                editor.remove(name);
            } else {
                editor.putString(name, value);
            }
        }
        editor.commit();
    }

    /** The Cookie header for a request, or null when there are no cookies. */
    public static String getCookieHeader(Context context) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, ?> entry : prefs(context, COOKIES).getAll().entrySet()) {
            if (builder.length() > 0) {
                builder.append("; ");
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.length() == 0 ? null : builder.toString();
    }
}
