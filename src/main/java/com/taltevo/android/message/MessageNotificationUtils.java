package com.taltevo.android.message;

import androidx.core.app.NotificationManagerCompat;

import com.taltevo.android.app.TaltevoApp;

/** Whether the system lets the app show notifications (the session list asks the user to allow them if not). */
public class MessageNotificationUtils {

    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(TaltevoApp.getContext()).areNotificationsEnabled();
    }
}
