// Stand-in for the Getui push SDK's task list of the engine (a: drop the tasks of a class).
package com.igexin.b.a.d;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class e<T> {
    private final List<T> mTasks = new CopyOnWriteArrayList<>();

    public void add(T task) {
        mTasks.add(task);
    }

    public void a(Class<?> type) {
        for (T task : mTasks) {
            if (type.isInstance(task)) {
                mTasks.remove(task);
            }
        }
    }
}
