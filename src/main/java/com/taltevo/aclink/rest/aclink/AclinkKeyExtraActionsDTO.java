package com.taltevo.aclink.rest.aclink;

public class AclinkKeyExtraActionsDTO {
    private String extraActionContent;

    public String getExtraActionContent() {
        return extraActionContent;
    }

    public void setExtraActionContent(String extraActionContent) {
        this.extraActionContent = extraActionContent;
    }

    private Byte extraActionType;

    public Byte getExtraActionType() {
        return extraActionType;
    }

    public void setExtraActionType(Byte extraActionType) {
        this.extraActionType = extraActionType;
    }
}
