package com.taltevo.aclink.rest.aclink;

public enum CommunityMonitorPrivilegeType {
    MONITOR("monitor");

    private String code;

    CommunityMonitorPrivilegeType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
