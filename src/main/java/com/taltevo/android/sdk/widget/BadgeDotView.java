package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red badge pinned to the top-right corner of a target view: a count, "..." in
 * {@link DotMode#ELLIPSIS}, or a plain dot for a count of 0 or less.
 * setTargetView wraps the target in a FrameLayout that carries the badge.
 */
public class BadgeDotView extends AppCompatTextView {

    public enum DotMode {
        DEFAULT, ELLIPSIS
    }

    private DotMode mDotMode = DotMode.DEFAULT;
    private int mCount;

    public BadgeDotView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF25A4B);
        background.setCornerRadius(dp(9));
        setBackground(background);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setVisibility(GONE);
    }

    /** Margins from the target's left, top, right and bottom edges, in dp. */
    public void setOffset(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(params);
    }

    public void setTargetView(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
            return;
        }
        if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout wrapper = new FrameLayout(getContext());
            parent.addView(wrapper, index, targetParams);
            wrapper.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            wrapper.addView(this);
        }
    }

    public void setDotMode(DotMode dotMode) {
        mDotMode = dotMode == null ? DotMode.DEFAULT : dotMode;
        setCount(mCount);
    }

    public void setCount(int count) {
        mCount = count;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (mDotMode == DotMode.ELLIPSIS) {
            setText("...");
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = dp(18);
            setPadding(dp(5), 0, dp(5), 0);
        } else if (count <= 0) {
            setText("");
            params.width = params.height = dp(8);
            setPadding(0, 0, 0, 0);
        } else {
            setText(count > 99 ? "99+" : String.valueOf(count));
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = dp(18);
            setMinWidth(dp(18));
            setPadding(dp(5), 0, dp(5), 0);
        }
        setLayoutParams(params);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
