// Stand-in for the Getui push SDK's constants (log tag prefix).
package com.igexin.push.config;

public final class SdkConstants {
    public static final String TAG_PREFIX = "GetuiSdk-";

    private SdkConstants() {
    }
}
