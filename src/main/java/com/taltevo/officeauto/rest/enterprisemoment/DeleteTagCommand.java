package com.taltevo.officeauto.rest.enterprisemoment;

public class DeleteTagCommand {
    private Long organizationId;
    private Long tagId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }
}
