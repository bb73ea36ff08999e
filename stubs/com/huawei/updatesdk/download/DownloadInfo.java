// Stand-in for Huawei update SDK's download item (package, URL, size, hash, progress).
package com.huawei.updatesdk.download;

public class DownloadInfo {
    private String mPackageName;
    private String mUrl;
    private long mSize;
    private String mHash;
    private int mProgress;

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String value) {
        this.mPackageName = value;
    }

    public String getUrl() {
        return mUrl;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long value) {
        this.mSize = value;
    }

    public String getHash() {
        return mHash;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int value) {
        this.mProgress = value;
    }
}
