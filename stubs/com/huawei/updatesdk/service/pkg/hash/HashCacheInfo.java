// Stand-in for Huawei update SDK's cached hash of an installed package.
package com.huawei.updatesdk.service.pkg.hash;

public class HashCacheInfo {
    private String mHash;
    private long mLastUpdateTime;
    private int mVersionCode;

    public String getHash() {
        return mHash;
    }

    public void setHash(String value) {
        this.mHash = value;
    }

    public long getLastUpdateTime() {
        return mLastUpdateTime;
    }

    public void setLastUpdateTime(long value) {
        this.mLastUpdateTime = value;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public void setVersionCode(int value) {
        this.mVersionCode = value;
    }
}
