// Stand-in for Getui GTC's manager of sub-SDKs: keeps what it is asked to load; no sub-SDK code is downloaded here.
package com.getui.gtc.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GtcManager {
    private static final GtcManager INSTANCE = new GtcManager();
    private final Map<String, SdkInfo> mSdks = new ConcurrentHashMap<>();

    public static GtcManager getInstance() {
        return INSTANCE;
    }

    public void loadSdk(SdkInfo info) {
        if (info != null && info.getModuleName() != null) {
            mSdks.put(info.getModuleName(), info);
        }
    }
}
