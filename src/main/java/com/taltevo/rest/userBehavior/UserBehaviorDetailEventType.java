package com.taltevo.rest.userBehavior;

public enum UserBehaviorDetailEventType {
    APP("app"),
    COMMON_EVENT("common_event");

    private String code;

    UserBehaviorDetailEventType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
