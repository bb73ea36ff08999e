package com.taltevo.android.app.mmkv;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

/** App-wide values that outlive a logon (device id, flags of the first runs). */
public class AppMMKV {

    private static final String KEY_DEVICE_ID = "device_id";

    public static MMKV mMMKV = MMKV.mmkvWithID("app");

    /** This installation's device id: made once, then kept. */
    public static synchronized String getDeviceID(Context context) {
        String deviceId = mMMKV.decodeString(KEY_DEVICE_ID);
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            mMMKV.encode(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }
}
