package com.taltevo.rest.user;

public enum UserCurrentEntityType {
    COMMUNITY("community");

    private String code;

    UserCurrentEntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
