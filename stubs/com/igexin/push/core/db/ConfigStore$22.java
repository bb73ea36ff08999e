// Stand-in for the Getui push SDK's ConfigStore task that keeps a changed manufacturer (in the file key-value store).
package com.igexin.push.core.db;

import com.igexin.push.core.settings.FileKeyValueStore;
import com.igexin.push.task.Task;

public final class ConfigStore$22 extends Task {
    private final ConfigStore store;
    private final String manufacturer;

    public ConfigStore$22(ConfigStore store, String manufacturer) {
        this.store = store;
        this.manufacturer = manufacturer;
    }

    @Override
    public void runTask() {
        FileKeyValueStore.getInstance().putValue("manufacturer", manufacturer);
    }
}
