package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/** RongJiang's real-name records of the user, one per project (community) he is authenticated in. */
public class RongJiangUserInfoCache {

    private static final String KEY_ALL = "all";

    private static final Gson gson = new Gson();

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("rongjiang_user_info");
    }

    public static List<RongJiangUserInfoModel> getAll(Context context) {
        String json = mmkv().decodeString(KEY_ALL);
        List<RongJiangUserInfoModel> list = json == null ? null
                : gson.fromJson(json, new TypeToken<List<RongJiangUserInfoModel>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
