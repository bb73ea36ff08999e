package com.taltevo.android.sdk.widget.aspectratioview;

import android.view.View;

/** The height measure spec that the aspect-ratio views share. */
final class AspectRatios {

    private AspectRatios() {
    }

    /** An exact height of width * heightRatio / widthRatio when both ratios are positive and the width is known. */
    static int heightSpec(int widthMeasureSpec, int heightMeasureSpec, double widthRatio, double heightRatio) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (widthRatio <= 0 || heightRatio <= 0 || width <= 0
                || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            return heightMeasureSpec;
        }
        int height = (int) Math.round(width * heightRatio / widthRatio);
        return View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    }
}
