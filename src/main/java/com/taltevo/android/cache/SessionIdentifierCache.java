package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.message.conversation.SessionIdentifier;

import java.util.HashMap;
import java.util.Map;

/** What is remembered of hotline sessions, by session identifier. */
public class SessionIdentifierCache {

    private static final Map<String, SessionIdentifier> SESSIONS = new HashMap<>();

    public static void update(Context context, SessionIdentifier sessionIdentifier) {
        if (sessionIdentifier == null || sessionIdentifier.getIdentifier() == null) {
            return;
        }
        synchronized (SESSIONS) {
            SESSIONS.put(sessionIdentifier.getIdentifier(), sessionIdentifier);
        }
    }

    public static SessionIdentifier getSessionIdentifier(Context context, String identifier) {
        synchronized (SESSIONS) {
            return SESSIONS.get(identifier);
        }
    }
}
