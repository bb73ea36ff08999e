package com.taltevo.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ToolBarUtils {

    private ToolBarUtils() {
    }

    /** The toolbar's back arrow in the given colour. */
    public static Drawable getNavigationBackDrawable(Context context, int colorRes, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        return TintUtils.tintDrawable(drawable, ContextCompat.getColor(context, colorRes));
    }
}
