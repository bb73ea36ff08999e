package com.taltevo.android.vendor.module.aclink.admin.active.weigen.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/** A row of dots under a ViewPager2, one a page, the current one dark. */
public class PagerIndicator extends LinearLayout {

    private ViewPager2 mPager;
    private final ViewPager2.OnPageChangeCallback mCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            update();
        }
    };

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager2 pager) {
        if (mPager != null) {
            mPager.unregisterOnPageChangeCallback(mCallback);
        }
        mPager = pager;
        pager.registerOnPageChangeCallback(mCallback);
        update();
    }

    private void update() {
        removeAllViews();
        if (mPager == null || mPager.getAdapter() == null) {
            return;
        }
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mPager.getAdapter().getItemCount(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == mPager.getCurrentItem() ? 0xFF333333 : 0xFFCCCCCC);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
    }
}
