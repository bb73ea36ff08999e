package com.taltevo.customsp.rest.forum.enums;

public enum PostsReviewTypeConfEnum {
    ALL(0), ARTICLE(1), DYNAMIC(2), VOTE(3);

    private Integer type;

    PostsReviewTypeConfEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
