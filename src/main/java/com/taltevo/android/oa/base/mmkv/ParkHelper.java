package com.taltevo.android.oa.base.mmkv;

import com.tencent.mmkv.MMKV;

/** What the parking screens keep between visits (the last plate number and colour). */
public class ParkHelper {

    private static final MMKV mmkv = MMKV.mmkvWithID("oa_park");

    public static String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public static void putString(String key, String value) {
        mmkv.encode(key, value);
    }

    public static void putInt(String key, int value) {
        mmkv.encode(key, value);
    }
}
