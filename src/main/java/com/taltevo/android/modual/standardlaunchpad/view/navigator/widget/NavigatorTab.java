package com.taltevo.android.modual.standardlaunchpad.view.navigator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The tab row of a navigator card (layout navigator_tab).
 */
public class NavigatorTab extends LinearLayout {

    public NavigatorTab(Context context) {
        super(context);
    }

    public NavigatorTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigatorTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
