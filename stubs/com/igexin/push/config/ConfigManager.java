// Stand-in for the Getui push SDK's config manager (keeps the run-time deadline).
package com.igexin.push.config;

import com.igexin.push.core.settings.FileKeyValueStore;

public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    void saveExpireTime() {
        FileKeyValueStore.getInstance().putValue("expire_time", RuntimeConfig.expireTime);
    }
}
