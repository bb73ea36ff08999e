package com.taltevo.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.message.conversation.ConversationDraft;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/** The text typed but not sent in each conversation (a draft), kept per account and session. */
public class ConversationEditCache {

    private static final String PREFERENCES = "conversation_drafts";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static String key(String sessionIdentifier) {
        return UserInfoCache.getUid() + "/" + sessionIdentifier;
    }

    /** Keeps the text as the draft (an empty or null text forgets it). */
    public static void update(Context context, String sessionIdentifier, String text) {
        if (sessionIdentifier == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences(context).edit();
        if (Utils.isNullString(text)) {
            editor.remove(key(sessionIdentifier));
        } else {
            ConversationDraft old = getEditTextCache(context, sessionIdentifier);
            if (old != null && text.equals(old.getText())) {
                return;
            }
            editor.putString(key(sessionIdentifier), GsonHelper.toJson(new ConversationDraft(text, System.currentTimeMillis())));
        }
        editor.apply();
    }

    public static ConversationDraft getEditTextCache(Context context, String sessionIdentifier) {
        if (sessionIdentifier == null) {
            return null;
        }
        String json = preferences(context).getString(key(sessionIdentifier), null);
        return json == null ? null : GsonHelper.fromJson(json, ConversationDraft.class);
    }
}
