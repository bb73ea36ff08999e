package com.taltevo.rest.userBehavior;

public enum UserBehaviorDetailPageAccessType {
    NORMAL("normal");

    private String code;

    UserBehaviorDetailPageAccessType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
