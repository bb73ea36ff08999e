// Stand-in for the Baidu map SDK's child POI of a search result (data holder).
package com.baidu.mapapi.search.core;

public class PoiChildrenInfo {
    private String mUid;
    private String mName;
    private String mShowName;
    private String mTag;
    private String mAddress;

    public void setUid(String value) {
        this.mUid = value;
    }

    public void setName(String value) {
        this.mName = value;
    }

    public void setShowName(String value) {
        this.mShowName = value;
    }

    public void setTag(String value) {
        this.mTag = value;
    }

    public void setAddress(String value) {
        this.mAddress = value;
    }
}
