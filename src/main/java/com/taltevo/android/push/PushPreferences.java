package com.taltevo.android.push;

import com.tencent.mmkv.MMKV;

/** What the push service told the app: the device's push identity, sent along at logon. */
public class PushPreferences {

    private static final String KEY_PUSH_IDENTIFY = "push_identify";

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("push");
    }

    /** The device's identity at the push service, or null when it has none. */
    public static String getPushIdentify() {
        return mmkv().decodeString(KEY_PUSH_IDENTIFY);
    }
}
