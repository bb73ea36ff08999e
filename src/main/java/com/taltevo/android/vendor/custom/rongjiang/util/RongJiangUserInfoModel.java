package com.taltevo.android.vendor.custom.rongjiang.util;

import java.io.Serializable;

/** A RongJiang real-name authentication record: the project (community) and the kind of authentication. */
public class RongJiangUserInfoModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String authTypeName;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getAuthTypeName() {
        return authTypeName;
    }

    public void setAuthTypeName(String authTypeName) {
        this.authTypeName = authTypeName;
    }
}
