package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.rest.promotion.banner.BannerDTO;

import java.util.List;

/** The banners of a banner widget as last listed, per request (api key). */
public class StandardBannerCache {

    private static final JsonCache sCache = new JsonCache("launchpad_banners");

    public static List<BannerDTO> get(Context context, String apiKey) {
        return sCache.get(apiKey, new TypeToken<List<BannerDTO>>() {
        }.getType());
    }

    public static void update(Context context, String apiKey, List<BannerDTO> banners) {
        sCache.put(apiKey, banners);
    }

    private StandardBannerCache() {
    }
}
