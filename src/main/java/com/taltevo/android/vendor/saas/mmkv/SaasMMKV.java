package com.taltevo.android.vendor.saas.mmkv;

import com.tencent.mmkv.MMKV;

/** What a SaaS build keeps of its logon (the SaaS part fills it in at logon). */
public class SaasMMKV {

    private static final String KEY_LOGIN_TOKEN = "login_token";

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("saas");
    }

    /** The SaaS logon's token, sent with uploads to the content server; null before a SaaS logon. */
    public static String getLoginToke() {
        return mmkv().decodeString(KEY_LOGIN_TOKEN);
    }
}
