// Stand-in for the Getui push SDK's core constants (service class, cleared marker, logged-in message).
package com.igexin.push.core;

public final class PushCoreConfig {
    public static final String serviceClassName = "com.igexin.sdk.PushService";
    public static final String clearMarker = "null";
    public static final int MSG_LOGGED_IN = 6;

    private PushCoreConfig() {
    }
}
