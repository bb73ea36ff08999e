package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class GetUserSnapshotInfoCommand {
    private Long uid;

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
