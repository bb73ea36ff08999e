package com.taltevo.android.vendor.custom.rongjiang.util;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The RongJiang authentication record in use, and the community it was last used in (kept when
 * the record is cleared, so that the community can be offered again).
 */
public class RongJiangUserInfoHelper {

    private static final String KEY_CURRENT = "current_user_info";
    private static final String KEY_COMMUNITY_ID = "community_id";

    private static final MMKV mmkv = MMKV.mmkvWithID("rongjiang");
    private static final Gson gson = new Gson();

    public static RongJiangUserInfoModel getCurrent() {
        String json = mmkv.decodeString(KEY_CURRENT);
        return json == null ? null : gson.fromJson(json, RongJiangUserInfoModel.class);
    }

    public static void setCurrent(RongJiangUserInfoModel model) {
        mmkv.encode(KEY_CURRENT, model == null ? null : gson.toJson(model));
        if (model != null && model.getProjectId() != null) {
            mmkv.encode(KEY_COMMUNITY_ID, model.getProjectId());
        }
    }

    /** The community of the last authentication record used, null if there never was one. */
    public static Long getERongJiangCommunityId() {
        long id = mmkv.decodeLong(KEY_COMMUNITY_ID, 0L);
        return id == 0L ? null : id;
    }
}
