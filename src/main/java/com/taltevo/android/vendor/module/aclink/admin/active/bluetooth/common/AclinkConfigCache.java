package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.WifiConfig;

/** Remembers the last Wi-Fi the admin typed for a door device, so the next device gets it offered. */
public final class AclinkConfigCache {

    private static final String PREFS = "aclink_admin_config";
    private static final String KEY_SSID = "wifi_ssid";
    private static final String KEY_PWD = "wifi_pwd";

    private AclinkConfigCache() {
    }

    public static void cacheWifiConfig(Context context, WifiConfig config) {
        prefs(context).edit()
                .putString(KEY_SSID, config.getWifiSsid())
                .putString(KEY_PWD, config.getWifiPwd())
                .apply();
    }

    /** The remembered Wi-Fi, or null when none was typed yet. */
    public static WifiConfig loadWifiConfig(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(KEY_SSID)) {
            return null;
        }
        return new WifiConfig(prefs.getString(KEY_SSID, ""), prefs.getString(KEY_PWD, ""));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
