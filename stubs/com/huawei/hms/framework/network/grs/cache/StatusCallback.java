// Stand-in for Huawei GRS's cache status holder (1 fresh, 2 expired).
package com.huawei.hms.framework.network.grs.cache;

public class StatusCallback {
    private int mStatus;

    public void setStatus(int status) {
        this.mStatus = status;
    }
}
