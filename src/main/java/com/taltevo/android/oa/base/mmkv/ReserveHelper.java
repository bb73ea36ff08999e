package com.taltevo.android.oa.base.mmkv;

import com.tencent.mmkv.MMKV;

/** What the resource-reservation screens keep between visits (e.g. the scene they were opened in). */
public class ReserveHelper {

    private static final MMKV mmkv = MMKV.mmkvWithID("oa_reserve");

    public static String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static void saveString(String key, String value) {
        mmkv.encode(key, value);
    }
}
