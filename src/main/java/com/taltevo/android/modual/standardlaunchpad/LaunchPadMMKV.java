package com.taltevo.android.modual.standardlaunchpad;

import com.tencent.mmkv.MMKV;

/** The launch pad's own settings: the "switch to the nearby community" dialog. */
public class LaunchPadMMKV {

    private static final String KEY_NEARBY_DIALOG_ENABLE = "nearby_community_dialog_enable";
    private static final String KEY_NEARBY_DIALOG_SHOW_TIME = "nearby_community_dialog_show_time";

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("launchpad");
    }

    public static boolean isNearbyCommunityDailogEnable() {
        return mmkv().decodeBool(KEY_NEARBY_DIALOG_ENABLE, true);
    }

    public static void setNearbyCommunityDialogEnable(boolean enable) {
        mmkv().encode(KEY_NEARBY_DIALOG_ENABLE, enable);
    }

    public static long getNearbyCommunityDialogShowTime() {
        return mmkv().decodeLong(KEY_NEARBY_DIALOG_SHOW_TIME, 0L);
    }

    public static void saveNearbyCommunityDailogShowTime(long time) {
        mmkv().encode(KEY_NEARBY_DIALOG_SHOW_TIME, time);
    }
}
