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
    private int mMinusWidth;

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

    /** Height = width * heightRatio / widthRatio. */
    public void setRatio(int widthRatio, int heightRatio) {
        mWidthRatio = widthRatio;
        mHeightRatio = heightRatio;
        requestLayout();
    }

    /** The ratio applies to the width less this many pixels (e.g. the side pages of a gallery). */
    public void setMinusWidth(int minusWidth) {
        mMinusWidth = minusWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int ratioWidthSpec = mMinusWidth <= 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(
                Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - mMinusWidth), MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(widthMeasureSpec, AspectRatios.heightSpec(ratioWidthSpec, heightMeasureSpec, mWidthRatio, mHeightRatio));
    }
}
