package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.officeauto.rest.enterprisemoment.MomentDTO;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The colleague-circle moments last loaded, per feed (apiKey: organisation, app and user), so that
 * the feed shows at once while the server is asked again. Kept in MMKV as JSON.
 */
public class OAAssociatesCache {

    private static final String KEY_KEYS = "__keys";

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("oa_associates_cache");
    }

    public static List<MomentDTO> queryAll(Context context, String apiKey) {
        List<MomentDTO> list = GsonHelper.fromJson(mmkv().decodeString(apiKey, null),
                new TypeToken<List<MomentDTO>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** The feed's first page: replaces what was kept. */
    public static void updateAll(Context context, String apiKey, List<MomentDTO> list) {
        save(apiKey, list == null ? new ArrayList<>() : list);
    }

    /** A further page: added to what was kept. */
    public static void incrementUpdate(Context context, String apiKey, List<MomentDTO> list) {
        if (list == null) {
            return;
        }
        List<MomentDTO> kept = queryAll(context, apiKey);
        kept.addAll(list);
        save(apiKey, kept);
    }

    /** A moment deleted: taken out of every kept feed. */
    public static void delete(Context context, Long id) {
        if (id == null) {
            return;
        }
        for (String apiKey : keys()) {
            List<MomentDTO> kept = queryAll(context, apiKey);
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (id.equals(kept.get(i).getId())) {
                    kept.remove(i);
                }
            }
            save(apiKey, kept);
        }
    }

    private static List<String> keys() {
        List<String> keys = GsonHelper.fromJson(mmkv().decodeString(KEY_KEYS, null), new TypeToken<List<String>>() {
        }.getType());
        return keys == null ? new ArrayList<>() : keys;
    }

    private static void save(String apiKey, List<MomentDTO> list) {
        List<String> keys = keys();
        if (!keys.contains(apiKey)) {
            keys.add(apiKey);
            mmkv().encode(KEY_KEYS, GsonHelper.toJson(keys));
        }
        mmkv().encode(apiKey, GsonHelper.toJson(list));
    }
}
