package com.taltevo.android.browser.navigator;

import com.taltevo.android.R;

/** The app's own icons a page may name for an item of the overflow ("...") menu. */
public enum OverflowMenuDefaultIcon {
    SHARE("share", R.drawable.uikit_navigator_share_black_btn_selector),
    SEARCH("search", R.drawable.uikit_navigator_search_btn_normal),
    SETTING("setting", R.drawable.uikit_navigator_setting_btn_normal);

    private final String code;
    private final int resId;

    OverflowMenuDefaultIcon(String code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public static OverflowMenuDefaultIcon fromOverflowMenuCode(String code) {
        for (OverflowMenuDefaultIcon icon : values()) {
            if (icon.code.equals(code)) {
                return icon;
            }
        }
        return null;
    }
}
