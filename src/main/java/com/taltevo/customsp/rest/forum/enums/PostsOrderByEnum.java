package com.taltevo.customsp.rest.forum.enums;

public enum PostsOrderByEnum {
    CREATE_TIME("create_time"), HOT("hot");

    private String code;

    PostsOrderByEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
