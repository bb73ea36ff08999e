package com.taltevo.aclink.rest.aclink;

public class AclinkKeyExtraActionsDTO {
    private String extraActionContent;

    public String getExtraActionContent() {
        return extraActionContent;
    }

    public void setExtraActionContent(String extraActionContent) {
        this.extraActionContent = extraActionContent;
    }
}
