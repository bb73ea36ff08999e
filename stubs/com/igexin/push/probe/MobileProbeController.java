// Stand-in for the Getui push SDK's mobile-network probe controller.
package com.igexin.push.probe;

public final class MobileProbeController extends ProbeController {
    private static final MobileProbeController INSTANCE = new MobileProbeController();

    public static MobileProbeController getInstance() {
        return INSTANCE;
    }

    @Override
    public int getMode() {
        return ProbeConfig.ProbeMode.SECONDARY;
    }
}
