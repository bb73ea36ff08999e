// Stand-in for the Getui push SDK's log tag prefix.
package com.igexin.push.config;

public final class LogConfig {
    public static final String tagPrefix = "GetuiSdk-";

    private LogConfig() {
    }
}
