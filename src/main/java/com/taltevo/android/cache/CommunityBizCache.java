package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.rest.launchpadbase.CommunityBizDTO;

/** The community business (shop) last found for a request (api key). */
public class CommunityBizCache {

    private static final JsonCache sCache = new JsonCache("community_biz");

    public static CommunityBizDTO get(Context context, String apiKey) {
        return sCache.get(apiKey, CommunityBizDTO.class);
    }

    public static void deleteOldThenInsertNew(Context context, String apiKey, CommunityBizDTO dto) {
        sCache.put(apiKey, dto);
    }

    private CommunityBizCache() {
    }
}
