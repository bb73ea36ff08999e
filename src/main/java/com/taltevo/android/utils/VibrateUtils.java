package com.taltevo.android.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrateUtils {

    private static VibrateUtils sInstance;
    private final Vibrator mVibrator;

    private VibrateUtils(Context context) {
        mVibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static synchronized VibrateUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VibrateUtils(context);
        }
        return sInstance;
    }

    @SuppressWarnings("deprecation")
    public void vibrate(long milliseconds) {
        if (mVibrator == null || !mVibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            mVibrator.vibrate(milliseconds);
        }
    }
}
