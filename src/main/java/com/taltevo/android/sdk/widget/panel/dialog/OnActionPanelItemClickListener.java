package com.taltevo.android.sdk.widget.panel.dialog;

import android.os.SystemClock;

import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Item click listener of an {@link ActionPanelDialog}; like MildClickListener it drops a second
 * click that comes within {@link MildClickListener#MIN_CLICK_INTERVAL} ms.
 */
public abstract class OnActionPanelItemClickListener {

    private long lastClickTime = -MildClickListener.MIN_CLICK_INTERVAL;

    public void onItemClick(ActionPanelDialog.Item item) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MildClickListener.MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onMildClick(item);
    }

    public abstract void onMildClick(ActionPanelDialog.Item item);
}
