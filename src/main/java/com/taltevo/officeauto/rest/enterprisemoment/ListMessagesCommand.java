package com.taltevo.officeauto.rest.enterprisemoment;

public class ListMessagesCommand {
    private Long organizationId;
    private Long appId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }
}
