package com.taltevo.officeauto.rest.notice;

public class EnterpriseNoticeMarkAsReadCommand {
    private Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
