// Stand-in for the Getui push SDK's phone-maker channel switch (off here).
package com.igexin.assist.sdk;

public class AssistManager {
    private static final AssistManager INSTANCE = new AssistManager();

    public static AssistManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return AssistPushManager.getInstance().isSupported();
    }
}
