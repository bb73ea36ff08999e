package com.taltevo.android.message;

import android.content.Context;

import com.taltevo.android.utils.DateUtils;

/** Small rules of the message screens. */
public class MessageUtils {

    /** The time line between messages: the clock time today, "yesterday HH:mm", the date before. */
    public static String getConversationTime(Context context, long millis) {
        return DateUtils.formatTimeForTask(millis, context);
    }

    /** Whether the session list offers search, contacts and new session in its menu. */
    public static boolean isSessionPageMenuEnable() {
        return true;
    }
}
