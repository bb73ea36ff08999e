// Stand-in for the Getui push SDK's message feedback (to Getui's server, absent here: kept in the log).
package com.igexin.sdk.main;

import com.igexin.push.extension.mod.PushTaskBean;
import com.igexin.util.log.PushLogger;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FeedbackImpl {
    private static final FeedbackImpl INSTANCE = new FeedbackImpl();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static FeedbackImpl getInstance() {
        return INSTANCE;
    }

    public void asyncFeedback(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    public void feedbackMessageAction(PushTaskBean task, String actionId, String content) {
        PushLogger.log("feedback " + task.getTaskId() + " " + task.getMessageId() + " " + actionId + " " + content);
    }

    public void feedbackMultiBrandMessageAction(JSONObject message, String action) {
        PushLogger.log("feedback " + action + " " + message);
    }
}
