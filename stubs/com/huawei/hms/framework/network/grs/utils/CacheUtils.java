// Stand-in for Huawei GRS's cache expiry checks (expiry times in ms since the epoch).
package com.huawei.hms.framework.network.grs.utils;

public class CacheUtils {
    public static boolean isExpired(Long expireTime) {
        return expireTime == null || expireTime < System.currentTimeMillis();
    }

    public static boolean isAboutToExpire(Long expireTime, long window) {
        return expireTime == null || expireTime - window < System.currentTimeMillis();
    }
}
