package com.taltevo.android.sdk.widget.aspectratioview;

import android.content.Context;
import android.util.AttributeSet;

import com.taltevo.android.sdk.widget.viewpager.ZlViewPager;

/**
 * A pager whose height follows its width by widthRatio : heightRatio (both set and positive).
 */
public class AspectRatioViewPager extends ZlViewPager {

    private double mWidthRatio;
    private double mHeightRatio;

    public AspectRatioViewPager(Context context) {
        super(context);
    }

    public AspectRatioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidthRatio(double widthRatio) {
        mWidthRatio = widthRatio;
        requestLayout();
    }

    public void setHeightRatio(double heightRatio) {
        mHeightRatio = heightRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, AspectRatios.heightSpec(widthMeasureSpec, heightMeasureSpec, mWidthRatio, mHeightRatio));
    }
}
