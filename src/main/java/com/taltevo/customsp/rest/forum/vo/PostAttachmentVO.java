package com.taltevo.customsp.rest.forum.vo;

public class PostAttachmentVO {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
