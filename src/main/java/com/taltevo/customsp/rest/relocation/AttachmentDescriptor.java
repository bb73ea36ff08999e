package com.taltevo.customsp.rest.relocation;

public class AttachmentDescriptor {
    private String contentUrl;

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
