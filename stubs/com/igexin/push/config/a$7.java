// Stand-in for the Getui push SDK's task that stores the IDC list.
package com.igexin.push.config;

import com.igexin.push.task.Task;

public final class a$7 extends Task {
    private final a settings;
    private final String value;

    public a$7(a settings, String value) {
        this.settings = settings;
        this.value = value;
    }

    @Override
    public void runTask() {
        settings.saveIdcList(value);
    }
}
