package com.taltevo.officeauto.rest.enterprisemoment;

import java.util.List;

public class PostMomentCommand {
    private Long organizationId;
    private Long appId;
    private Long tagId;
    private String content;
    private List<MomentAttachmentDTO> attachments;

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

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MomentAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<MomentAttachmentDTO> attachments) {
        this.attachments = attachments;
    }
}
