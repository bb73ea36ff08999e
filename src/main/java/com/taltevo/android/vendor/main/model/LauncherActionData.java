package com.taltevo.android.vendor.main.model;

/** The data of an action that opens a launch pad: which layout, and whether it is the main one. */
public class LauncherActionData {

    private String layoutName;
    private boolean loadingIndex;

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public boolean isLoadingIndex() {
        return loadingIndex;
    }

    public void setLoadingIndex(boolean loadingIndex) {
        this.loadingIndex = loadingIndex;
    }
}
