package com.taltevo.android.sdk.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes on one click and drops any further click that comes within
 * {@link #RESPONSE_GAP_TIME} ms of the last one passed on, so a double tap starts a job once. A
 * screen may widen the gap while it shows (and puts it back when it closes).
 */
public abstract class MildClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500L;

    public static int RESPONSE_GAP_TIME = (int) MIN_CLICK_INTERVAL;

    private long lastClickTime = Long.MIN_VALUE / 2;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < RESPONSE_GAP_TIME) {
            return;
        }
        lastClickTime = now;
        onMildClick(v);
    }

    public abstract void onMildClick(View view);
}
