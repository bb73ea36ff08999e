// Stand-in for the Getui push SDK's connect conditions in its short API (through the project's EnvironmentChecks).
package com.igexin.push.check;

public final class c {
    /** Whether the time falls in the quiet hours. */
    public static boolean a(long time) {
        return EnvironmentChecks.isInQuietHours(time);
    }

    /** Whether connecting is allowed now. */
    public static boolean b() {
        return EnvironmentChecks.isExpired();
    }

    /** Whether a network is connected. */
    public static boolean f() {
        return EnvironmentChecks.isNetworkConnected();
    }
}
