package com.taltevo.android.push.mipush;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.tools.NotificationUtils;

/** The message notifications shown by the push channel. */
public class MIPushUtils {

    /** Takes the new-message notification off the status bar (the messages are on screen). */
    public static void clearMiPushNotification() {
        NotificationUtils.cancelNotification(TaltevoApp.getContext(), 1);
    }
}
