package com.taltevo.android.modual.standardlaunchpad.view.banner;

public class BannerEvent {

    private int mHeight;
    private int ThemeColor;
    private boolean isAutoTint = true;

    public BannerEvent() {

    }

    public BannerEvent(boolean isAutoTint) {
        this.isAutoTint = isAutoTint;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public int getThemeColor() {
        return ThemeColor;
    }

    public void setThemeColor(int themeColor) {
        ThemeColor = themeColor;
    }

    public void setAutoTint(boolean autoTint) {
        isAutoTint = autoTint;
    }

    public boolean isAutoTint() {
        return isAutoTint;
    }
}
