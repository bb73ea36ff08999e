package com.taltevo.android.vendor.modual.task.event;

/** A task was changed, or (deleted) is gone. */
public class UpdateTaskEvent {

    private final Long taskId;
    private final boolean deleted;

    public UpdateTaskEvent(Long taskId) {
        this(taskId, false);
    }

    public UpdateTaskEvent(Long taskId, boolean deleted) {
        this.taskId = taskId;
        this.deleted = deleted;
    }

    public Long getTaskId() {
        return taskId;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
