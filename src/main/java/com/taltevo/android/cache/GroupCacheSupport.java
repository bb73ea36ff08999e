package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupPrivacy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The groups of the signed-in user (group chats, clubs, companies) as last loaded, by id. Kept in
 * memory: the cache's columns are hidden like those of the other caches. Changes tell the
 * observers of CacheUri.CONTENT_NGROUP.
 */
public class GroupCacheSupport {

    private static final Map<Long, GroupDTO> GROUPS = new LinkedHashMap<>();

    public static GroupDTO getByGroupId(Context context, long groupId) {
        synchronized (GROUPS) {
            return GROUPS.get(groupId);
        }
    }

    public static void update(Context context, GroupDTO group) {
        if (group == null || group.getId() == null) {
            return;
        }
        synchronized (GROUPS) {
            GROUPS.put(group.getId(), group);
        }
        notifyChange(context);
    }

    /** Replaces all groups with the list (the user's groups as the server has them). */
    public static void updateAll(Context context, List<GroupDTO> groups) {
        synchronized (GROUPS) {
            GROUPS.clear();
            if (groups != null) {
                for (GroupDTO group : groups) {
                    if (group != null && group.getId() != null) {
                        GROUPS.put(group.getId(), group);
                    }
                }
            }
        }
        notifyChange(context);
    }

    /** True if the group was kept. */
    public static boolean deleteByGroupId(Context context, long groupId) {
        GroupDTO removed;
        synchronized (GROUPS) {
            removed = GROUPS.remove(groupId);
        }
        if (removed != null) {
            notifyChange(context);
        }
        return removed != null;
    }

    /** The groups of that privacy whose name or alias holds the keyword (all of them for none). */
    public static ArrayList<GroupDTO> searchActiveGroup(Context context, GroupPrivacy privacy, String keyword) {
        ArrayList<GroupDTO> result = new ArrayList<>();
        synchronized (GROUPS) {
            for (GroupDTO group : GROUPS.values()) {
                if (privacy != null && (group.getPrivateFlag() == null || group.getPrivateFlag().byteValue() != privacy.getCode())) {
                    continue;
                }
                if (keyword == null || keyword.isEmpty() || contains(group.getName(), keyword) || contains(group.getAlias(), keyword)) {
                    result.add(group);
                }
            }
        }
        return result;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword.toLowerCase());
    }

    private static void notifyChange(Context context) {
        if (context != null) {
            context.getContentResolver().notifyChange(CacheProvider.CacheUri.CONTENT_NGROUP, null);
        }
    }
}
