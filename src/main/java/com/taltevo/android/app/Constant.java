package com.taltevo.android.app;

import com.taltevo.android.R;

/** Colours of the launch pads in their dark and light appearances. */
public interface Constant {
    int LAUNCHPAD_BACKGROUND_COLOR_DARK = R.color.sdk_color_black_light;
    int LAUNCHPAD_BACKGROUND_COLOR_LIGHT_CARD = R.color.sdk_color_gray_light;
    int LAUNCHPAD_BACKGROUND_COLOR_LIGHT_TILED = R.color.sdk_color_white;
    int MENU_COLOR_DARK = R.color.sdk_color_white;
    int MENU_COLOR_LIGHT = R.color.sdk_color_black_light;
    int DIVIDER_COLOR_DARK = R.color.sdk_color_gray_dark;
    int DIVIDER_COLOR_LIGHT = R.color.sdk_color_divider;
}
