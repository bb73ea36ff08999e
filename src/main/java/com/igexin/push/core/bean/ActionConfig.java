package com.igexin.push.core.bean;

import com.taltevo.android.app.StringFog;
import com.igexin.push.extension.mod.BaseActionBean;

public final class ActionConfig extends BaseActionBean {

    public String messageId;
    public String taskId;

    public String appId;

    public String payload;

    public boolean sent;
    public int retryCount;
    public boolean allowMobile = true;
    public boolean allowWifi = true;
    public boolean allowRetry = true;
    public String title = null;
    public String body = null;
    public int priority = 0;
    public String startTime = StringFog.decrypt("");
    public String endTime = StringFog.decrypt("");
    public int retryLimit = 3;
    public int delay = 0;
    public String extra = "";
    public int mode = 1;
    public String url = null;
    public boolean done = false;

    public String deviceId = null;
    public String token = null;
    public int errorCode = 0;
    public String ext = null;

    public boolean persistent = true;

    public boolean encrypted = true;

    public int sequence = 0;

    public int attempts = 0;

    private boolean isAllowRetry() {
        return allowRetry;
    }

    private int getDelay() {
        return delay;
    }

    private String getExtra() {
        return extra;
    }

    private void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    private void setDone(boolean done) {
        this.done = done;
    }

    private boolean isSent() {
        return sent;
    }

    private void markSent() {
        this.sent = true;
    }

    private void setMode(int mode) {
        this.mode = mode;
    }

    private void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    private String getStartTime() {
        return startTime;
    }

    private void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    private void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    private String getEndTime() {
        return endTime;
    }

    private void setToken(String token) {
        this.token = token;
    }

    private void setAllowMobile(boolean allowMobile) {
        this.allowMobile = allowMobile;
    }

    private void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    private int getRetryLimit() {
        return retryLimit;
    }

    private void setAppId(String appId) {
        this.appId = appId;
    }

    private void setAllowWifi(boolean allowWifi) {
        this.allowWifi = allowWifi;
    }

    private void setSequence(int sequence) {
        this.sequence = sequence;
    }

    private int getMode() {
        return mode;
    }

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private void setAllowRetry(boolean allowRetry) {
        this.allowRetry = allowRetry;
    }

    private void setPriority(int priority) {
        this.priority = priority;
    }

    private String getUrl() {
        return url;
    }

    private void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    private void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    private boolean isDone() {
        return done;
    }

    private void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    private void setDelay(int delay) {
        this.delay = delay;
    }

    private String getToken() {
        return token;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private int getErrorCode() {
        return errorCode;
    }

    private void setBody(String body) {
        this.body = body;
    }

    private String getAppId() {
        return appId;
    }

    private void setExt(String ext) {
        this.ext = ext;
    }

    private void setPayload(String payload) {
        this.payload = payload;
    }

    private boolean isEncrypted() {
        return encrypted;
    }

    private int getAttempts() {
        return attempts;
    }

    private void setExtra(String extra) {
        this.extra = extra;
    }

    private String getDeviceId() {
        return deviceId;
    }

    private String getTaskId() {
        return taskId;
    }

    private String getMessageId() {
        return messageId;
    }

    private String getTitle() {
        return title;
    }

    private String getBody() {
        return body;
    }

    private String getExt() {
        return ext;
    }

    private boolean isPersistent() {
        return persistent;
    }

    private int getSequence() {
        return sequence;
    }

    private int getPriority() {
        return priority;
    }

    private String getPayload() {
        return payload;
    }

    private int getRetryCount() {
        return retryCount;
    }

    private boolean isAllowMobile() {
        return allowMobile;
    }

    private boolean isAllowWifi() {
        return allowWifi;
    }

    public final void setRetryLimit(int retryLimit) {
        if (retryLimit <= 4 && retryLimit >= 0) {
            this.retryLimit = retryLimit;
        } else {
            this.retryLimit = 3;
        }
    }
}
