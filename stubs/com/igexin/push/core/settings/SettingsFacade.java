// Stand-in for the Getui push SDK's settings fetch (no settings server here: only the fetch time is kept).
package com.igexin.push.core.settings;

import com.igexin.push.core.PushConfig;

public final class SettingsFacade {
    private static final SettingsFacade INSTANCE = new SettingsFacade();

    public static SettingsFacade getInstance() {
        return INSTANCE;
    }

    public void fetchConfig() {
        PushConfig.lastSettingsFetchTime = System.currentTimeMillis();
    }
}
