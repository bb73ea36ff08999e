package com.taltevo.android.sdk.widget.zltablayout;

/**
 * One tab: its title and whatever the page behind it needs.
 */
public class TabItem {

    private String name;
    private Object extras;

    public TabItem() {
    }

    public TabItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getExtras() {
        return extras;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }
}
