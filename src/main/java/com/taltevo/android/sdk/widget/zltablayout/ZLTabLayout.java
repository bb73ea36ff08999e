package com.taltevo.android.sdk.widget.zltablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The text tab strip with a preset colour scheme chosen by number: 1 (default) white with blue
 * highlight, 2 white with black highlight, 3 transparent with blue highlight, 4 light grey with
 * blue highlight, 5 transparent on dark pages with white highlight.
 */
public class ZLTabLayout extends ZLTextTabLayout {

    public ZLTabLayout(Context context) {
        super(context);
    }

    public ZLTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZLTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStyle(int style) {
        switch (style) {
            case 2:
                configColor(Color.WHITE, DEFAULT_TEXT_NORMAL_COLOR, Color.BLACK);
                break;
            case 3:
                configColor(Color.TRANSPARENT, DEFAULT_TEXT_NORMAL_COLOR, DEFAULT_TEXT_HIGHLIGHT_COLOR);
                break;
            case 4:
                configColor(0xFFF5F5F5, DEFAULT_TEXT_NORMAL_COLOR, DEFAULT_TEXT_HIGHLIGHT_COLOR);
                break;
            case 5:
                configColor(Color.TRANSPARENT, 0xB3FFFFFF, Color.WHITE);
                break;
            case 1:
            default:
                configColor(DEFAULT_BACKGROUNDCOLOR, DEFAULT_TEXT_NORMAL_COLOR, DEFAULT_TEXT_HIGHLIGHT_COLOR);
                break;
        }
    }
}
