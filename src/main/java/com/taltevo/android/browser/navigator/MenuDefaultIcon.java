package com.taltevo.android.browser.navigator;

import com.taltevo.android.R;

/** The app's own icons a page may name for a menu item on the navigation bar. */
public enum MenuDefaultIcon {
    SHARE("share", R.drawable.uikit_navigator_share_btn_selector, R.drawable.uikit_navigator_share_black_btn_selector),
    SEARCH("search", R.drawable.uikit_navigator_search_btn_normal, 0),
    ADD("add", R.drawable.uikit_navigator_add_btn_normal, 0),
    SCAN("scan", R.drawable.uikit_navigator_scan_btn_normal, 0),
    SETTING("setting", R.drawable.uikit_navigator_setting_btn_normal, 0),
    MORE("more", R.drawable.uikit_navigator_more_btn_normal, R.drawable.uikit_navigator_more_black_btn_normal);

    private final String code;
    private final int resId;
    private final int resIdForAlphaToolbar;

    MenuDefaultIcon(String code, int resId, int resIdForAlphaToolbar) {
        this.code = code;
        this.resId = resId;
        this.resIdForAlphaToolbar = resIdForAlphaToolbar;
    }

    public int getResId() {
        return resId;
    }

    /** The icon on a transparent navigation bar, 0 when the plain one serves. */
    public int getResIdForAlphaToolbar() {
        return resIdForAlphaToolbar;
    }

    public static MenuDefaultIcon fromMenuCode(String code) {
        for (MenuDefaultIcon icon : values()) {
            if (icon.code.equals(code)) {
                return icon;
            }
        }
        return null;
    }
}
