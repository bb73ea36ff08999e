package com.taltevo.android.statistics;

import com.tencent.mmkv.MMKV;

/** Usage figures: how often each navigation entry is tapped. */
public class StatisticsUtils {

    private static final String KEY_NAVIGATION_CLICK = "navigation_click_";

    public static void logNavigationClick(String name) {
        MMKV mmkv = MMKV.mmkvWithID("statistics");
        String key = KEY_NAVIGATION_CLICK + name;
        mmkv.encode(key, mmkv.decodeInt(key, 0) + 1);
    }
}
