package com.taltevo.aclink.rest.aclink.yunding;

public class YunDingUpdateCodeCommand {
    private Long authId;

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }
}
