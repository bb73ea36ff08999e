package com.taltevo.rest.user;

public enum UserCurrentEntityType {
    COMMUNITY("community"),
    FAMILY("family"),
    ORGANIZATION("organization");

    private String code;

    UserCurrentEntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
