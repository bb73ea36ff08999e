package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.rest.user.MessageSessionInfoDTO;

import java.util.ArrayList;
import java.util.List;

/** The users the signed-in user has blacklisted, as last loaded; changes tell CacheUri.CONVERSATION_BLACKLIST. */
public class ConversationBlackListCache {

    private static final List<MessageSessionInfoDTO> BLACK_LIST = new ArrayList<>();

    public static void updateAll(Context context, List<MessageSessionInfoDTO> list) {
        synchronized (BLACK_LIST) {
            BLACK_LIST.clear();
            if (list != null) {
                BLACK_LIST.addAll(list);
            }
        }
        if (context != null) {
            context.getContentResolver().notifyChange(CacheProvider.CacheUri.CONVERSATION_BLACKLIST, null);
        }
    }

    /** The blacklisted users whose name holds the keyword (all of them for none). */
    public static ArrayList<MessageSessionInfoDTO> search(Context context, String keyword) {
        ArrayList<MessageSessionInfoDTO> result = new ArrayList<>();
        synchronized (BLACK_LIST) {
            for (MessageSessionInfoDTO dto : BLACK_LIST) {
                if (keyword == null || keyword.isEmpty()
                        || (dto.getName() != null && dto.getName().toLowerCase().contains(keyword.toLowerCase()))) {
                    result.add(dto);
                }
            }
        }
        return result;
    }
}
