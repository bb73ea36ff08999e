package com.taltevo.rest.comment;

public enum ContentType {
    TEXT("text"),
    IMAGE("image"),
    AUDIO("audio");

    private String code;

    ContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
