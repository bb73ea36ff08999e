package com.taltevo.android.message.conversation;

import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/** What a conversation screen shows and how: the session, its title, whether one may write. Travels as JSON in the intent. */
public class ConversationConfig {
    public MessageSession messageSession;
    public String title;
    public String realName;
    public Boolean back2main;
    public Boolean readOnly;
    public String selection;
    public String sortOrder;
    /** The hotline conversation the messages go to (none for plain messages). */
    public String conversationId;

    public static boolean isValid(ConversationConfig config) {
        return config != null && config.messageSession != null && config.messageSession.getSessionType() != null;
    }

    public static String toJson(ConversationConfig config) {
        return GsonHelper.toJson(config);
    }

    public static ConversationConfig fromJson(String json) {
        return GsonHelper.fromJson(json, ConversationConfig.class);
    }
}
