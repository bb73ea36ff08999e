package com.taltevo.customsp.rest.forum;

public enum PostContentType {
    TEXT("text"), IMAGE("image"), VIDEO("video");

    private String code;

    PostContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
