package com.taltevo.officeauto.rest.meeting.template;

public class GetMeetingTemplateCommand {
    private Long organizationId;
    private Long templateId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }
}
