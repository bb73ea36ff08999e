package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.rest.launchpadbase.BulletinsCard;

import java.util.List;

/** The bulletins of a bulletin widget as last listed, per request (api key). */
public class StandardBulletinCache {

    private static final JsonCache sCache = new JsonCache("launchpad_bulletins");

    public static List<BulletinsCard> get(Context context, String apiKey) {
        return sCache.get(apiKey, new TypeToken<List<BulletinsCard>>() {
        }.getType());
    }

    public static void update(Context context, String apiKey, List<BulletinsCard> cards) {
        sCache.put(apiKey, cards);
    }

    private StandardBulletinCache() {
    }
}
