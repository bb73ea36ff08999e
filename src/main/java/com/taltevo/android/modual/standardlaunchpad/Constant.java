package com.taltevo.android.modual.standardlaunchpad;

import com.taltevo.android.R;

public interface Constant {
    int DIVIDER_COLOR_LIGHT = R.color.sdk_color_003;
    int DIVIDER_COLOR_DARK = R.color.bg_transparent;
    int LAUNCHPAD_BACKGROUND_COLOR_LIGHT_CARD = R.color.sdk_color_003;
    int LAUNCHPAD_BACKGROUND_COLOR_LIGHT_TILED = R.color.sdk_color_001;
    int LAUNCHPAD_BACKGROUND_COLOR_DARK = R.color.sdk_color_theme_pressed;
    int MENU_COLOR_DARK = R.color.sdk_color_001;
    int MENU_COLOR_LIGHT = R.color.sdk_color_104;
    int TEXT_COLOR_DARK = R.color.sdk_color_001;
    int TEXT_COLOR_LIGHT = R.color.sdk_color_104;
    float CardView_Elevation = 0.5f;
}
