// Stand-in for the Getui push SDK's probe settings (probe interval and validity of a probe result, in ms).
package com.igexin.push.config;

public final class ConfigValues {
    public static long probeInterval = 30 * 60 * 1000L;
    public static long probeValidDuration = 60 * 60 * 1000L;

    private ConfigValues() {
    }
}
