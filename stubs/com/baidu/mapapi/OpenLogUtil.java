// Stand-in for the Baidu map SDK's switch for its map log.
package com.baidu.mapapi;

public class OpenLogUtil {
    private static boolean sMapLogEnable = false;

    public static boolean isMapLogEnable() {
        return sMapLogEnable;
    }
}
