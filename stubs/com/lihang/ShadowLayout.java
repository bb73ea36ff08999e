// Stand-in for ShadowLayout (com.lihang.ShadowLayout): a frame with a rounded background and a
// soft shadow around its children.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taltevo.android.R;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        float cornerRadius = ta.getDimension(R.styleable.ShadowLayout_hl_cornerRadius, 0);
        int shadowLimit = ta.getDimensionPixelSize(R.styleable.ShadowLayout_hl_shadowLimit, 0);
        int shadowColor = ta.getColor(R.styleable.ShadowLayout_hl_shadowColor, 0x2A000000);
        int background = ta.getColor(R.styleable.ShadowLayout_hl_layoutBackground, Color.WHITE);
        ta.recycle();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(background);
        drawable.setCornerRadius(cornerRadius);
        if (shadowLimit > 0) {
            drawable.setStroke(1, shadowColor);
            setPadding(shadowLimit, shadowLimit, shadowLimit, shadowLimit);
        }
        setBackground(drawable);
        setElevation(shadowLimit);
    }
}
