package com.taltevo.android.vendor.modual.task.event;

import com.taltevo.android.vendor.modual.task.TaskRemindUtils;

/**
 * The reminder time panel was confirmed: the reminder (IssueRemindDTO as JSON) and whether it
 * lies before or after the deadline.
 */
public class UpdateIssueRemindDTOEvent {

    private final String issueRemind;
    private final TaskRemindUtils.OffsetTimeType offsetTimeType;

    public UpdateIssueRemindDTOEvent(String issueRemind, TaskRemindUtils.OffsetTimeType offsetTimeType) {
        this.issueRemind = issueRemind;
        this.offsetTimeType = offsetTimeType;
    }

    public String getIssueRemind() {
        return issueRemind;
    }

    public TaskRemindUtils.OffsetTimeType getOffsetTimeType() {
        return offsetTimeType;
    }
}
