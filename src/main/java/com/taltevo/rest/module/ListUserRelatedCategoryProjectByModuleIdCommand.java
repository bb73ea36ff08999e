package com.taltevo.rest.module;

/** The projects of an organisation the user may manage in one module (app). */
public class ListUserRelatedCategoryProjectByModuleIdCommand {
    private Long organizationId;
    private Long moduleId;
    private Long appId;

    public Long getOrganizationId() { return organizationId; }
    public void setOrganizationId(Long organizationId) { this.organizationId = organizationId; }
    public Long getModuleId() { return moduleId; }
    public void setModuleId(Long moduleId) { this.moduleId = moduleId; }
    public Long getAppId() { return appId; }
    public void setAppId(Long appId) { this.appId = appId; }
}
