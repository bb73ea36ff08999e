package com.taltevo.customsp.rest.forum.enums;

public enum PostsTypeEnum {
    ARTICLE(1), DYNAMIC(2), VOTE(3);

    private Integer type;

    PostsTypeEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
