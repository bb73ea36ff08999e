// Stand-in for the Getui push SDK's server-given settings (the defaults until a config arrives).
package com.igexin.push.config;

public final class SdkConfig {
    public static final String LOG_TAG = "GetuiSdk";
    /** statistics check interval (ms) */
    public static long checkInterval = 3600000L;
    /** packages to check ("" = none) */
    public static String checkPackages = "";
    /** class names checked by reflection ("" = none) */
    public static String reflectCheckNames = "";
    /** quiet hours start and length */
    public static int silentStartHour = 0;
    public static int silentDuration = 0;
    /** time before which the SDK waits (ms since the epoch) */
    public static long expireTime = 0L;
    public static String allowedPrefixes = "";
    public static String deviceRules = "";
    public static String brandSdkRanges = "";
    public static String blockedKeywords = "";
    public static boolean biUploadEnabled = false;

    private SdkConfig() {
    }
}
