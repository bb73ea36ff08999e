package com.taltevo.android.vendor.modual.interstitial;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the whole process coming to the foreground and going to the background (observer of
 * ProcessLifecycleOwner), which is when interstitial ads are due again.
 */
public class InterstitialManager implements DefaultLifecycleObserver {

    private static volatile boolean sForeground;
    private static volatile long sBackgroundSince;

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        sForeground = true;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        sForeground = false;
        sBackgroundSince = System.currentTimeMillis();
    }

    public static boolean isForeground() {
        return sForeground;
    }

    /** When the app last went to the background (0 if it hasn't yet). */
    public static long getBackgroundSince() {
        return sBackgroundSince;
    }
}
