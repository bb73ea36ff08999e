package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class CheckWxAuthIsBindPhoneResponse {
    private Byte bindType;

    private Long uid;

    public Byte getBindType() {
        return bindType;
    }

    public void setBindType(Byte bindType) {
        this.bindType = bindType;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
