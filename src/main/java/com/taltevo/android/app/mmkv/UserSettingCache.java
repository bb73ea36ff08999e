package com.taltevo.android.app.mmkv;

import com.tencent.mmkv.MMKV;

/** The user's settings of the app (developer switches and the like). */
public class UserSettingCache {

    public static MMKV mmkv = MMKV.mmkvWithID("user_setting");
}
