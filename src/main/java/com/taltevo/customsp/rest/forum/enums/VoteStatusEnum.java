package com.taltevo.customsp.rest.forum.enums;

public enum VoteStatusEnum {
    NORMAL(0), SUSPEND(1), END(2);

    private Integer status;

    VoteStatusEnum(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
