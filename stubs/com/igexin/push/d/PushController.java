// Stand-in for the Getui push SDK's controller entry points (connection actions, status reset).
package com.igexin.push.d;

import com.igexin.push.core.e_2;

public final class PushController {
    private static volatile int sLastAction;

    /** A connection action (a ConnectionMessage / ConnectionEvent value). */
    public static void onConnectionAction(int action) {
        sLastAction = action;
    }

    /** Resets the connection status; with reconnect, the reconnect interval starts afresh. */
    public static void resetStatus(boolean reconnect) {
        e_2.r = false;
        if (reconnect) {
            e_2.L = 0L;
        }
    }

    private PushController() {
    }
}
