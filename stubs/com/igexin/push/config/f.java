// Stand-in for the Getui push SDK's settings applier (the settings' keys are not known here, so the SdkConfig defaults stay; the text is stored by a$8).
package com.igexin.push.config;

public final class f {
    private static volatile String sLastSettings;

    public static void a(String settings, boolean fromServer) {
        sLastSettings = settings;
    }

    private f() {
    }
}
