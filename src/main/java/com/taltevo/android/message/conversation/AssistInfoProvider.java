package com.taltevo.android.message.conversation;

import com.taltevo.android.message.conversation.data.AssistInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The facts that help show sessions (names, avatars, mute flags, message types...), kept per
 * session under a key, in memory for the signed-in account.
 */
public class AssistInfoProvider {

    private final Map<String, Map<String, String>> mInfos = new HashMap<>();

    /** Keeps the value; true if it differs from what was kept before. */
    public synchronized boolean saveInfo(AssistInfo info) {
        if (info == null || info.sessionIdentifier == null || info.tagKey == null) {
            return false;
        }
        Map<String, String> infos = mInfos.get(info.sessionIdentifier);
        if (infos == null) {
            infos = new HashMap<>();
            mInfos.put(info.sessionIdentifier, infos);
        }
        String old = infos.put(info.tagKey, info.tagValue);
        return old == null ? info.tagValue != null : !old.equals(info.tagValue);
    }

    /** The value kept for the session under the key, or null. */
    public synchronized String getInfoValue(String sessionIdentifier, String key) {
        Map<String, String> infos = mInfos.get(sessionIdentifier);
        return infos == null ? null : infos.get(key);
    }

    /** The session's own value, else the one any other session keeps under the key (a user's name is the same everywhere). */
    public synchronized String getMostAppropriateInfo(String sessionIdentifier, String key) {
        String value = getInfoValue(sessionIdentifier, key);
        if (value != null) {
            return value;
        }
        for (Map<String, String> infos : mInfos.values()) {
            String other = infos.get(key);
            if (other != null) {
                return other;
            }
        }
        return null;
    }

    public synchronized void clear() {
        mInfos.clear();
    }
}
