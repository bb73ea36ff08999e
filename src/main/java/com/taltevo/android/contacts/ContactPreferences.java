package com.taltevo.android.contacts;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.tencent.mmkv.MMKV;

/** What the contact screens keep across starts: the user's watermark text. */
public class ContactPreferences {

    private static final String KEY_WATERMARK = "watermark_";

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("contact_preferences");
    }

    /** The watermark last made for the user ("" before the first). */
    public static String getWatermark() {
        return mmkv().decodeString(KEY_WATERMARK + UserInfoCache.getUid(), "");
    }

    public static void saveWatermark(String watermark) {
        mmkv().encode(KEY_WATERMARK + UserInfoCache.getUid(), watermark);
    }
}
