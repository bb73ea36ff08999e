// Stand-in for the Getui push SDK's task that stores fetched settings.
package com.igexin.push.config;

import com.igexin.push.task.Task;

public final class a$8 extends Task {
    private final a settings;
    private final String value;

    public a$8(a settings, String value) {
        this.settings = settings;
        this.value = value;
    }

    @Override
    public void runTask() {
        settings.saveSettings(value);
    }
}
