// Stand-in for the Getui push SDK's pending task cache (the project's core.e.d).
package com.igexin.push.core.db;

public final class TaskDbCache {
    private static final TaskDbCache INSTANCE = new TaskDbCache();

    public static TaskDbCache getInstance() {
        return INSTANCE;
    }

    public void removeTask(long id, boolean immediate) {
        com.igexin.push.core.e.d.a().a(id, immediate);
    }
}
