package com.taltevo.android.vendor.module.moment.bean;

/** How long one picture of the feed took to load (kept to look into slow feeds). */
public class DebugPic {

    private String url;
    private long costMillis;

    public DebugPic(String url, long costMillis) {
        this.url = url;
        this.costMillis = costMillis;
    }

    public String getUrl() {
        return url;
    }

    public long getCostMillis() {
        return costMillis;
    }
}
