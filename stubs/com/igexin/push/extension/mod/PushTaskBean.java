// Stand-in for the Getui push SDK's received push task (ids, its actions, state).
package com.igexin.push.extension.mod;

import java.util.HashMap;
import java.util.Map;

public class PushTaskBean {
    private String id;
    private String appid;
    private String messageId;
    private String taskId;
    private int currentActionid;
    private int perActionid;
    private boolean stop;
    private final Map<String, BaseActionBean> actions = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setCurrentActionid(int actionId) {
        this.perActionid = this.currentActionid;
        this.currentActionid = actionId;
    }

    public int getPerActionid() {
        return perActionid;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    public BaseActionBean getBaseAction(String actionId) {
        return actions.get(actionId);
    }
}
