package com.taltevo.aclink.rest.aclink.weigen;

public class StaticUrlWeigenResponse {
    private String activeNoticeUrl;

    public String getActiveNoticeUrl() {
        return activeNoticeUrl;
    }

    public void setActiveNoticeUrl(String activeNoticeUrl) {
        this.activeNoticeUrl = activeNoticeUrl;
    }
}
