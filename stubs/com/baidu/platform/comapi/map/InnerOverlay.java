// Stand-in for the Baidu map SDK's map layer: holds its JSON data (no native map engine draws it).
package com.baidu.platform.comapi.map;

public class InnerOverlay {
    protected final int mType;
    private String mData = "";

    public InnerOverlay(int type) {
        this.mType = type;
    }

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        this.mData = data;
    }

    public void clear() {
        mData = "";
        UpdateOverlay();
    }

    /** Asks the map engine to redraw this layer. */
    public void UpdateOverlay() {
    }
}
