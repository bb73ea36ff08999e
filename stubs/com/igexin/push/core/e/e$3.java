// Stand-in for the Getui push SDK's task that keeps the last upload time (in the file key-value store).
package com.igexin.push.core.e;

import com.igexin.push.core.settings.FileKeyValueStore;
import com.igexin.push.task.Task;

public final class e$3 extends Task {
    private final e store;

    public e$3(e store) {
        this.store = store;
    }

    @Override
    public void runTask() {
        FileKeyValueStore.getInstance().putValue("bi_upload_time", com.igexin.push.core.e_2.R);
    }
}
