package com.taltevo.aclink.rest.aclink.key;

public class ListUserKeysCommand {
    private Integer namespaceId;
    private String keyword;
    private Byte doorGroup;
    private Byte supportTempAuth;
    private Long pageAnchor;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Byte getDoorGroup() {
        return doorGroup;
    }

    public void setDoorGroup(Byte doorGroup) {
        this.doorGroup = doorGroup;
    }

    public Byte getSupportTempAuth() {
        return supportTempAuth;
    }

    public void setSupportTempAuth(Byte supportTempAuth) {
        this.supportTempAuth = supportTempAuth;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
