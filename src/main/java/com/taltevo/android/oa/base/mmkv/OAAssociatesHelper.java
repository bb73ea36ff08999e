package com.taltevo.android.oa.base.mmkv;

import com.tencent.mmkv.MMKV;

/** What the colleague-circle (moments) screen keeps between visits. */
public class OAAssociatesHelper {

    private static final MMKV mmkv = MMKV.mmkvWithID("oa_associates");

    public static String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static void saveString(String key, String value) {
        mmkv.encode(key, value);
    }
}
