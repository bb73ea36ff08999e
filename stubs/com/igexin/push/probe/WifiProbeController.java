// Stand-in for the Getui push SDK's Wi-Fi probe controller.
package com.igexin.push.probe;

public final class WifiProbeController extends ProbeController {
    private static final WifiProbeController INSTANCE = new WifiProbeController();

    public static WifiProbeController getInstance() {
        return INSTANCE;
    }

    /** Forgets the persisted probe state. */
    public static void resetState() {
        clearPersistedState();
    }

    @Override
    public int getMode() {
        return ProbeConfig.ProbeMode.PRIMARY;
    }
}
