package com.taltevo.android.message.conversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Upload progress (percent) of the pictures being sent, by message id; an entry goes when its message is sent or fails. */
public class ConversationUploadHelper {
    public static final Map<Integer, Integer> CONVERSATION_UPLOAD_LIST = new ConcurrentHashMap<>();
}
