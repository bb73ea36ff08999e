// Stand-in for the Getui push SDK's task lifecycle callbacks.
package com.igexin.engine.core.task.api;

public interface TaskLifecycle {
    void onStart();

    void onFinish();

    void onCancel();
}
