package com.taltevo.android.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class TintUtils {

    private TintUtils() {
    }

    /** Tints the drawable itself (mutated, so shared instances keep their colour) and returns it. */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        drawable.mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public static Drawable tintDrawableStateList(Drawable drawable, ColorStateList colors) {
        if (drawable == null) {
            return null;
        }
        drawable.mutate();
        DrawableCompat.setTintList(drawable, colors);
        return drawable;
    }

    /** The drawable resource tinted with the colour (or colour selector) resource. */
    public static Drawable tintDrawableRes(Context context, int drawableRes, int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        return tintDrawableStateList(drawable, ContextCompat.getColorStateList(context, colorRes));
    }

    public static void tintViewBackground(View view, int color) {
        if (view == null || view.getBackground() == null) {
            return;
        }
        view.setBackground(tintDrawable(view.getBackground(), color));
    }
}
