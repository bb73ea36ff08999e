package com.taltevo.android.vendor.modual.task;

/**
 * Values the task screens send with their task list requests.
 */
public class TaskConstants {

    /**
     * How a task list is ordered.
     */
    public enum TaskOrderFilter {
        RECENT_UPDATE((byte) 1);

        private final byte code;

        TaskOrderFilter(byte code) {
            this.code = code;
        }

        public Byte getCode() {
            return code;
        }
    }
}
