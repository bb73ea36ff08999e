// Stand-in for the Getui push SDK's one-off background task (execute runs runTask).
package com.igexin.push.task;

import com.igexin.engine.core.task.PushTask;

public abstract class Task extends PushTask {
    public Task() {
        super(0);
    }

    public void runTask() {
    }

    @Override
    public void execute() {
        runTask();
    }

    @Override
    protected void cleanup() {
    }
}
