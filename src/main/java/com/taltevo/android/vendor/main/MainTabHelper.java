package com.taltevo.android.vendor.main;

import android.content.Context;

import com.taltevo.android.R;

/** The tab icons used when the server's index gives none, by tab position. */
public class MainTabHelper {

    private static final int[] NORMAL_ICONS = {
            R.drawable.selector_combo_custom_launchpad,
            R.drawable.selector_combo_community_launchpad,
            R.drawable.selector_combo_workbench,
    };

    public static int getDefaultNormalIconRes(Context context, int position) {
        return NORMAL_ICONS[Math.abs(position) % NORMAL_ICONS.length];
    }

    /** The tab icons are selectors: pressed and normal are the same drawable. */
    public static int getDefaultPressedIconRes(Context context, int position) {
        return getDefaultNormalIconRes(context, position);
    }

    private MainTabHelper() {
    }
}
