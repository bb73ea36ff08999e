// Stand-in for the Getui push SDK's run-time deadline (ms since the epoch; 0 = none).
package com.igexin.push.config;

public final class RuntimeConfig {
    public static long expireTime;

    private RuntimeConfig() {
    }
}
