package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * The countdown of a slide-left-right container's current item: its title (e.g. "Ends in") and the
 * time left, HH:MM:SS, to the item's start while it has not started, then to its end; 00:00:00 once
 * it has ended. It counts down each second while shown.
 */
public class CountdownTimerView extends AppCompatTextView {

    private String mTitle = "";
    private long mTarget;
    private long mEnd;
    private long mOffset;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            show(System.currentTimeMillis() + mOffset);
            if (isAttachedToWindow()) {
                postDelayed(this, 1000L);
            }
        }
    };

    public CountdownTimerView(Context context) {
        super(context);
    }

    public CountdownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The countdown's colour, "#RRGGBB"; left as it is for anything else. */
    public void setTimerBean(String timer) {
        if (timer != null && timer.startsWith("#") && (timer.length() == 7 || timer.length() == 9)) {
            try {
                setTextColor(Color.parseColor(timer));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /** The words before the time left. */
    public void setTimerTitleBean(String timerText) {
        mTitle = timerText == null ? "" : timerText;
        show(System.currentTimeMillis() + mOffset);
    }

    /** Counts to start while now is before it, else to end. */
    public void setTime(long now, long start, long end) {
        mTarget = now < start ? start : end;
        mEnd = end;
        mOffset = now - System.currentTimeMillis();
        removeCallbacks(mTick);
        show(now);
        if (isAttachedToWindow()) {
            postDelayed(mTick, 1000L);
        }
    }

    private void show(long now) {
        long left = Math.max(0L, (now < mTarget ? mTarget : mEnd) - now) / 1000L;
        String time = String.format(Locale.ROOT, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
        setText(mTitle.isEmpty() ? time : mTitle + " " + time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mTick);
        postDelayed(mTick, 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
