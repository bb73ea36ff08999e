package com.taltevo.android.vendor.saas.mmkv;

import com.taltevo.rest.user.user.UserLogonInfo;
import com.tencent.mmkv.MMKV;

/** What a SaaS build keeps of its logon: the person's id and the SaaS logon's token. */
public class SaasMMKV {

    private static final String KEY_LOGIN_TOKEN = "login_token";
    private static final String KEY_UID = "uid";

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("saas");
    }

    /** The SaaS logon's token, sent with uploads to the content server; null before a SaaS logon. */
    public static String getLoginToke() {
        return mmkv().decodeString(KEY_LOGIN_TOKEN);
    }

    /** The SaaS person's id; 0 before a SaaS logon. */
    public static long getUid() {
        return mmkv().decodeLong(KEY_UID, 0L);
    }

    /** Keeps a SaaS logon's person and token. */
    public static void saveLogon(UserLogonInfo info) {
        if (info == null) {
            return;
        }
        mmkv().encode(KEY_UID, info.getUid() == null ? 0L : info.getUid());
        mmkv().encode(KEY_LOGIN_TOKEN, info.getLoginToken());
    }
}
