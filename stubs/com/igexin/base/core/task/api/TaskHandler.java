// Stand-in for the Getui push SDK's event handler.
package com.igexin.base.core.task.api;

public interface TaskHandler {
    long getId();

    boolean handle(TaskEvent event);
}
