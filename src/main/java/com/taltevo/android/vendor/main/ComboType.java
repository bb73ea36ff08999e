package com.taltevo.android.vendor.main;

/** Kinds of main-screen page that are not index tabs, with whether they show the action bar. */
public enum ComboType {
    STATION(false);

    private final boolean showActionBar;

    ComboType(boolean showActionBar) {
        this.showActionBar = showActionBar;
    }

    public boolean isShowActionBar() {
        return showActionBar;
    }
}
