// Stand-in for the Getui push SDK's task listener.
package com.igexin.base.core.task.api;

public interface Listener {
    void onTaskEvent(Object task);
}
