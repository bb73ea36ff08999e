// Stand-in for Huawei GRS's expiry check (expiry time in ms since the epoch).
package com.huawei.hms.framework.network.grs.h;

public class e {
    public static boolean a(long expireTime) {
        return expireTime < System.currentTimeMillis();
    }
}
