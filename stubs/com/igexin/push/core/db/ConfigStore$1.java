// Stand-in for the Getui push SDK's ConfigStore task that saves the session and client ids (through syncToDatabase).
package com.igexin.push.core.db;

import com.igexin.push.task.Task;

public final class ConfigStore$1 extends Task {
    private final ConfigStore store;

    public ConfigStore$1(ConfigStore store) {
        this.store = store;
    }

    @Override
    public void runTask() {
        store.syncToDatabase();
    }
}
