package com.taltevo.officeauto.rest.enterprisemoment;

public class MomentAttachmentDTO {
    private String contentUri;
    private String contentUrl;

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
