// Stand-in for the Getui push SDK's server-given switches (file sync, installed-package read mode, brand list).
package com.igexin.push.config;

public final class PushConfig {
    public static boolean syncEnabled = false;
    /** 0: none, 2 and 4: the alternative reads */
    public static int installedPackagesMode = 0;
    /** brands, comma-separated */
    public static String brandList = "";

    private PushConfig() {
    }
}
