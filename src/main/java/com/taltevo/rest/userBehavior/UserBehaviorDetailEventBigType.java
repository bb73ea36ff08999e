package com.taltevo.rest.userBehavior;

public enum UserBehaviorDetailEventBigType {
    VIEW("view"),
    CLICK("click"),
    EXPOSURE("exposure");

    private String code;

    UserBehaviorDetailEventBigType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
