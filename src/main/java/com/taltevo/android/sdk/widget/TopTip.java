package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * A one-line message banner across the top of an activity's content. It hides itself after
 * {@link #DURATION} ms unless {@link Param#pin} is set; a tap or {@link #dismiss()} hides it at
 * once. Only one banner is shown at a time.
 */
public class TopTip {

    public static final long DURATION = 2000L;

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_WARNING = 1;

    public static class Param {
        public String message;
        /** true: stays until tapped or dismissed. */
        public boolean pin;
        /** {@link #STYLE_NORMAL} or {@link #STYLE_WARNING}. */
        public int style = STYLE_NORMAL;
        /** How long an unpinned tip shows, in milliseconds. */
        public long duration = DURATION;
    }

    private static WeakReference<TextView> sCurrent;

    private static final Runnable DISMISS = TopTip::dismiss;

    public static void show(Activity activity, Param param) {
        if (activity == null || param == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        TextView tip = new TextView(activity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics());
        tip.setPadding(padding, padding, padding, padding);
        tip.setGravity(Gravity.CENTER);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(param.style == STYLE_WARNING ? 0xFFF25A4B : 0xFF3E82FF);
        tip.setText(param.message);
        tip.setOnClickListener(v -> dismiss());
        content.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        sCurrent = new WeakReference<>(tip);
        if (!param.pin) {
            tip.postDelayed(DISMISS, param.duration);
        }
    }

    public static void dismiss() {
        TextView tip = sCurrent == null ? null : sCurrent.get();
        sCurrent = null;
        if (tip == null) {
            return;
        }
        tip.removeCallbacks(DISMISS);
        if (tip.getParent() instanceof ViewGroup) {
            ((ViewGroup) tip.getParent()).removeView(tip);
        }
    }
}
