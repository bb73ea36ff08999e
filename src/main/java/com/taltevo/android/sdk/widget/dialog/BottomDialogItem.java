package com.taltevo.android.sdk.widget.dialog;

/**
 * One row of a {@link BottomDialog}: the id handed back on click, its text (or a string resource
 * for it) and a style: {@link #STYLE_NORMAL}, {@link #STYLE_WARNING} (red) or {@link #STYLE_HINT}
 * (grey, a heading row).
 */
public class BottomDialogItem {

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_WARNING = 1;
    public static final int STYLE_HINT = 2;

    public int id;
    public String title;
    public int titleResId;
    public int style = STYLE_NORMAL;
    private boolean select;

    public BottomDialogItem(int id, int titleResId) {
        this(id, titleResId, STYLE_NORMAL);
    }

    public BottomDialogItem(int id, int titleResId, int style) {
        this.id = id;
        this.titleResId = titleResId;
        this.style = style;
    }

    public BottomDialogItem(int id, String title) {
        this(id, title, STYLE_NORMAL);
    }

    public BottomDialogItem(int id, String title, int style) {
        this.id = id;
        this.title = title;
        this.style = style;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }
}
