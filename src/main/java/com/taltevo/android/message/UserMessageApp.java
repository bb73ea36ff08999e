package com.taltevo.android.message;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The user's messages: unread counts per message session, and which sessions are muted. */
public class UserMessageApp {

    private final Context mContext;
    private final Map<String, Integer> mUnreadCounts = new HashMap<>();
    private final Set<String> mMutedSessions = new HashSet<>();

    public UserMessageApp(Context context) {
        mContext = context;
    }

    public synchronized int getUnreadCount() {
        int count = 0;
        for (int unread : mUnreadCounts.values()) {
            count += unread;
        }
        return count;
    }

    public synchronized int getUnreadCountWithoutMuteNotice() {
        int count = 0;
        for (Map.Entry<String, Integer> entry : mUnreadCounts.entrySet()) {
            if (!mMutedSessions.contains(entry.getKey())) {
                count += entry.getValue();
            }
        }
        return count;
    }
}
