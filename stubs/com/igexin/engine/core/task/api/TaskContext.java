// Stand-in for the Getui push SDK's task owner (and its limits).
package com.igexin.engine.core.task.api;

public interface TaskContext {
    final class Limits {
        public static final int LIMIT = 15;

        private Limits() {
        }
    }
}
