package com.taltevo.rest.userBehavior;

public enum UserBehaviorDetailProductFormType {
    PLATFORM("platform"),
    SERVICE_MARKET("service_market"),
    OTHER("other");

    private String code;

    UserBehaviorDetailProductFormType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
