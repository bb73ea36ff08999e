package com.taltevo.android.app.mmkv;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltevo.rest.user.user.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The logon session (user, token, communities the user may enter) and what the logon screen
 * remembers between sessions (account, region, password if asked to).
 */
public class UserInfoCache {

    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_UID = "uid";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_REMEMBER_PASSWORD = "remember_password";
    private static final String KEY_PHONE_REGION = "phone_region";
    private static final String KEY_ACCESS_COMMUNITIES = "access_communities";

    /** Mainland China, the region a phone number has unless the user picked another. */
    private static final int DEFAULT_PHONE_REGION = 86;

    private static final Gson gson = new Gson();

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("user_info");
    }

    public static UserInfo getUserInfo() {
        String json = mmkv().decodeString(KEY_USER_INFO);
        return json == null ? null : gson.fromJson(json, UserInfo.class);
    }

    public static void saveUserInfo(UserInfo userInfo) {
        mmkv().encode(KEY_USER_INFO, userInfo == null ? null : gson.toJson(userInfo));
        if (userInfo != null && userInfo.getId() != null) {
            mmkv().encode(KEY_UID, userInfo.getId());
        }
    }

    /** The logged-on user's id, 0 when nobody is logged on. */
    public static long getUid() {
        return mmkv().decodeLong(KEY_UID, 0L);
    }

    public static String getToken() {
        return mmkv().decodeString(KEY_TOKEN);
    }

    public static void saveToken(String token) {
        mmkv().encode(KEY_TOKEN, token);
    }

    public static String getAccount() {
        return mmkv().decodeString(KEY_ACCOUNT);
    }

    public static void saveAccount(String account) {
        mmkv().encode(KEY_ACCOUNT, account);
    }

    public static String getPassword() {
        return mmkv().decodeString(KEY_PASSWORD);
    }

    public static void savePassword(String password) {
        mmkv().encode(KEY_PASSWORD, password);
    }

    public static boolean isRememberPassword() {
        return mmkv().decodeBool(KEY_REMEMBER_PASSWORD, false);
    }

    public static void saveRememberPassword(boolean remember) {
        mmkv().encode(KEY_REMEMBER_PASSWORD, remember);
        if (!remember) {
            mmkv().encode(KEY_PASSWORD, (String) null);
        }
    }

    public static int getPhoneRegion() {
        return mmkv().decodeInt(KEY_PHONE_REGION, DEFAULT_PHONE_REGION);
    }

    public static void savePhoneRegion(int region) {
        mmkv().encode(KEY_PHONE_REGION, region);
    }

    public static void setAccessCommunities(List<Long> communityIds) {
        mmkv().encode(KEY_ACCESS_COMMUNITIES, communityIds == null ? null : gson.toJson(communityIds));
    }

    /** The communities the user may enter, as the server last said (empty if it hasn't). */
    public static List<Long> getAccessCommunities() {
        String json = mmkv().decodeString(KEY_ACCESS_COMMUNITIES);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, new TypeToken<List<Long>>() {}.getType());
    }

    /** Ends the session: the user, token and communities go; account and remembered password stay. */
    public static void clearSession() {
        MMKV mmkv = mmkv();
        mmkv.encode(KEY_USER_INFO, (String) null);
        mmkv.encode(KEY_TOKEN, (String) null);
        mmkv.encode(KEY_UID, 0L);
        mmkv.encode(KEY_ACCESS_COMMUNITIES, (String) null);
    }
}
