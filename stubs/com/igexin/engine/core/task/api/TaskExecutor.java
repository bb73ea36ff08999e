// Stand-in for the Getui push SDK's task group executor interface.
package com.igexin.engine.core.task.api;

public interface TaskExecutor {
}
