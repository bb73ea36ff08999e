package com.taltevo.android.sdk.widget.aspectratioview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose height follows its width by widthRatio : heightRatio (both set and
 * positive), e.g. 16 : 9.
 */
public class AspectRatioRelativeLayout extends RelativeLayout {

    private double mWidthRatio;
    private double mHeightRatio;

    public AspectRatioRelativeLayout(Context context) {
        super(context);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
