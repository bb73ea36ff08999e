package com.taltevo.customsp.rest.forum.enums;

public enum VoteStatusEnum {
    SUSPEND(0), NORMAL(1), END(2);

    private Integer status;

    VoteStatusEnum(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
