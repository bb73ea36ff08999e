package com.taltevo.android.sdk.widget.navigation;

import android.graphics.drawable.Drawable;

/**
 * One entry of the navigation bar's menus: an id handed back to OnMenuClickListener, a title and
 * an optional icon.
 */
public class ZlMenuItem {

    private final int id;
    private final String title;
    private final Icon icon;

    public ZlMenuItem(int id, String title) {
        this(id, title, null);
    }

    public ZlMenuItem(int id, String title, Icon icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Icon getIcon() {
        return icon;
    }

    /** An icon given as a drawable resource, a drawable or an image URL. */
    public static class Icon {
        private int resId;
        private Drawable drawable;
        private String iconUrl;

        public Icon() {
        }

        public Icon(int resId) {
            this.resId = resId;
        }

        public Icon(Drawable drawable) {
            this.drawable = drawable;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getResId() {
            return resId;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
