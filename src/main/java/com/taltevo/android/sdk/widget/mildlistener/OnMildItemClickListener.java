package com.taltevo.android.sdk.widget.mildlistener;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Item click listener that drops an item click coming within
 * {@link MildClickListener#MIN_CLICK_INTERVAL} ms of the last one passed on.
 */
public abstract class OnMildItemClickListener implements AdapterView.OnItemClickListener {

    private long lastClickTime = -MildClickListener.MIN_CLICK_INTERVAL;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MildClickListener.MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onMildItemClick(parent, view, position, id);
    }

    public abstract void onMildItemClick(AdapterView<?> parent, View view, int position, long id);
}
