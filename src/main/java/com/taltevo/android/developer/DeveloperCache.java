package com.taltevo.android.developer;

import com.tencent.mmkv.MMKV;

/** The developer's own switches, kept across starts. */
public class DeveloperCache {

    private static final String KEY_BUGLY_ENABLE = "bugly_enable";

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("developer");
    }

    /** Whether crash reports go to Bugly. */
    public static void setBuglyEnable(boolean enable) {
        mmkv().encode(KEY_BUGLY_ENABLE, enable);
    }
}
