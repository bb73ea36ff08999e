// Stand-in for the Getui push SDK's ConfigStore task that saves the session after the app list upload time changed (through syncToDatabase).
package com.igexin.push.core.db;

import com.igexin.push.task.Task;

public final class ConfigStore$12 extends Task {
    private final ConfigStore store;

    public ConfigStore$12(ConfigStore store) {
        this.store = store;
    }

    @Override
    public void runTask() {
        store.syncToDatabase();
    }
}
