package com.taltevo.aclink.rest.aclink;

public class SetTopKeyListCommand {
    private Integer namespaceId;
    private Long userId;
    private String authIdSortStr;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAuthIdSortStr() {
        return authIdSortStr;
    }

    public void setAuthIdSortStr(String authIdSortStr) {
        this.authIdSortStr = authIdSortStr;
    }
}
