package com.taltevo.android.sdk.track;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

/** What every tracked event carries: app versions, device id, and the id of this run of the app (the session). */
public class TrackMmkv {

    private static final String KEY_ZUOLIN_VERSION_NAME = "zuolin_version_name";
    private static final String KEY_VERSION_NAME = "version_name";
    private static final String KEY_DEVICE_ID = "device_id";

    private static final String SESSION_ID = UUID.randomUUID().toString();

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("track");
    }

    public static void saveVersionName(String zuolinVersionName, String versionName) {
        mmkv().encode(KEY_ZUOLIN_VERSION_NAME, zuolinVersionName);
        mmkv().encode(KEY_VERSION_NAME, versionName);
    }

    public static String getZuolinVersionName() {
        return mmkv().decodeString(KEY_ZUOLIN_VERSION_NAME);
    }

    public static String getVersionName() {
        return mmkv().decodeString(KEY_VERSION_NAME);
    }

    public static void saveDeviceId(String deviceId) {
        mmkv().encode(KEY_DEVICE_ID, deviceId);
    }

    public static String getDeviceId() {
        return mmkv().decodeString(KEY_DEVICE_ID);
    }

    /** The id of this run of the app: new each process. */
    public static String getSessionId() {
        return SESSION_ID;
    }
}
