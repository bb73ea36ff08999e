package com.taltevo.android.tools;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The app's system notifications (new messages).
 */
public class NotificationUtils {

    static final String DEFAULT_CHANNEL = "message";

    private NotificationUtils() {
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    /** A notification to send: shown under {@link #id} (a later one with the same id replaces it). */
    public static class Model {
        public int id;
        public String title;
        public String content;
        /** What a tap opens. */
        public PendingIntent action;
        /** Name of a raw sound of the app to play instead of the default one (its own channel). */
        public String soundChannel;

        public void sendOut(Context context) {
            String channelId = DEFAULT_CHANNEL;
            Uri sound = null;
            if (soundChannel != null && !soundChannel.isEmpty()) {
                int raw = context.getResources().getIdentifier(soundChannel, "raw", context.getPackageName());
                if (raw != 0) {
                    channelId = DEFAULT_CHANNEL + "_" + soundChannel;
                    sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + raw);
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null && manager.getNotificationChannel(channelId) == null) {
                    NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                    if (sound != null) {
                        channel.setSound(sound, new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
                    }
                    manager.createNotificationChannel(channel);
                }
            }
            int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                    : android.R.drawable.stat_notify_chat;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(action)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            if (sound != null) {
                builder.setSound(sound);
            } else {
                builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            }
            NotificationManagerCompat.from(context).notify(id, builder.build());
        }
    }
}
