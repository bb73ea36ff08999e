// Stand-in for the Getui push SDK's feedback message to the app (task, message, action, time, kind).
package com.igexin.sdk.message;

import java.io.Serializable;

public class FeedbackCmdMessage implements Serializable {
    private final String taskId;
    private final String messageId;
    private final String actionId;
    private final long timestamp;
    private final int action;

    public FeedbackCmdMessage(String taskId, String messageId, String actionId, long timestamp, int action) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.actionId = actionId;
        this.timestamp = timestamp;
        this.action = action;
    }
}
