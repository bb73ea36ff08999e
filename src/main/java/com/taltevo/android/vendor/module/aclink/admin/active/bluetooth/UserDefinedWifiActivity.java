package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;

import com.taltevo.ble.data.BleDevice;

/**
 * The Wi-Fi list's way to a network typed by hand: the screen for it is {@link CustomWifiActivity}
 * (its binding is the "user defined Wi-Fi" one).
 */
public final class UserDefinedWifiActivity {

    private UserDefinedWifiActivity() {
    }

    public static void actionActivity(Context context, BleDevice device, long doorId) {
        CustomWifiActivity.actionActivity(context, device, doorId);
    }
}
