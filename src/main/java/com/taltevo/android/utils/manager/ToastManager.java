package com.taltevo.android.utils.manager;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts through one shared Toast, so that a new message replaces the one on screen
 * instead of queueing behind it.
 */
public class ToastManager {

    private static Toast sToast;

    private ToastManager() {
    }

    public static void show(Context context, int resId) {
        showToastShort(context, resId);
    }

    public static void show(Context context, String message) {
        showToastShort(context, message);
    }

    public static void showToastShort(Context context, int resId) {
        if (context != null) {
            showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showToastShort(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Context context, int resId) {
        if (context != null) {
            showToast(context, context.getString(resId), Toast.LENGTH_LONG);
        }
    }

    public static void showToastLong(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    private static synchronized void showToast(Context context, String message, int duration) {
        if (context == null || message == null || message.isEmpty()) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), message, duration);
        sToast.show();
    }
}
