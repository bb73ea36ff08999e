package com.taltevo.android.push;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The notifications the app has shown for pushed messages.
 * Only the member its callers use.
 */
public class PushNotification {

    private static PushNotification sInstance;

    private final Context mContext;

    private PushNotification(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PushNotification getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushNotification(context);
        }
        return sInstance;
    }

    /** Takes every notification of the app off the status bar (e.g. when the user goes off line). */
    public void cancelNotification() {
        NotificationManagerCompat.from(mContext).cancelAll();
    }
}
