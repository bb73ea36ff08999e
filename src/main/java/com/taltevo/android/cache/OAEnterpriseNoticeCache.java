package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeDTO;
import com.taltevo.officeauto.rest.notice.MyEnterpriseNoticeDTO;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The enterprise notices last loaded, per list (apiKey: organisation and user), so that the list
 * and a notice show at once while the server is asked again. Kept in MMKV as JSON, newest first.
 */
public class OAEnterpriseNoticeCache {

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("oa_enterprise_notice");
    }

    public static List<MyEnterpriseNoticeDTO> queryAll(Context context, String apiKey) {
        List<MyEnterpriseNoticeDTO> list = GsonHelper.fromJson(mmkv().decodeString(apiKey, null),
                new TypeToken<List<MyEnterpriseNoticeDTO>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static long queryUnReadCount(Context context, String apiKey) {
        long count = 0;
        for (MyEnterpriseNoticeDTO dto : queryAll(context, apiKey)) {
            if (dto.getReadFlag() != null && dto.getReadFlag() == 0) {
                count++;
            }
        }
        return count;
    }

    /** The list's first page: replaces what was kept. */
    public static void updateAll(Context context, String apiKey, List<MyEnterpriseNoticeDTO> items) {
        save(apiKey, items == null ? new ArrayList<>() : items);
    }

    /** A further page: added to, or replacing, what was kept. */
    public static void incrementUpdate(Context context, String apiKey, List<MyEnterpriseNoticeDTO> items) {
        if (items == null) {
            return;
        }
        List<MyEnterpriseNoticeDTO> list = queryAll(context, apiKey);
        for (MyEnterpriseNoticeDTO item : items) {
            replace(list, item, true);
        }
        save(apiKey, list);
    }

    /** One notice as loaded in full; replaces the kept one. */
    public static void update(Context context, MyEnterpriseNoticeDTO item, String apiKey) {
        if (item == null || item.getId() == null) {
            return;
        }
        List<MyEnterpriseNoticeDTO> list = queryAll(context, apiKey);
        replace(list, item, false);
        save(apiKey, list);
    }

    /** The kept notice, or null. */
    public static EnterpriseNoticeDTO query(Context context, long id, String apiKey) {
        for (MyEnterpriseNoticeDTO dto : queryAll(context, apiKey)) {
            if (dto.getId() != null && dto.getId() == id) {
                return GsonHelper.fromJson(GsonHelper.toJson(dto), EnterpriseNoticeDTO.class);
            }
        }
        return null;
    }

    private static void replace(List<MyEnterpriseNoticeDTO> list, MyEnterpriseNoticeDTO item, boolean append) {
        for (int i = 0; i < list.size(); i++) {
            if (item.getId() != null && item.getId().equals(list.get(i).getId())) {
                if (item.getReadFlag() == null) {
                    item.setReadFlag(list.get(i).getReadFlag());
                }
                list.set(i, item);
                return;
            }
        }
        if (append) {
            list.add(item);
        }
    }

    private static void save(String apiKey, List<MyEnterpriseNoticeDTO> list) {
        mmkv().encode(apiKey, GsonHelper.toJson(list));
    }
}
