// Stand-in for the Getui push SDK's task that keeps the run-time deadline.
package com.igexin.push.config;

import com.igexin.push.task.Task;

public final class ConfigManager$5 extends Task {
    private final ConfigManager manager;

    public ConfigManager$5(ConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void runTask() {
        manager.saveExpireTime();
    }
}
