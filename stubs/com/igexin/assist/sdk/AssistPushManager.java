// Stand-in for the Getui push SDK's phone-maker push channel (none here: pushManager is null).
package com.igexin.assist.sdk;

public class AssistPushManager {
    /** A phone maker's push channel. */
    public interface BrandPushManager {
        boolean isSupport();

        String getBrandCode();
    }

    private static final AssistPushManager INSTANCE = new AssistPushManager();
    public BrandPushManager pushManager;

    public static AssistPushManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupported() {
        return pushManager != null && pushManager.isSupport();
    }
}
