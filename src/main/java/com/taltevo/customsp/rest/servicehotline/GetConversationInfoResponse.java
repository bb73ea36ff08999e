package com.taltevo.customsp.rest.servicehotline;

public class GetConversationInfoResponse {
    private Byte closeStatus;

    public Byte getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(Byte closeStatus) {
        this.closeStatus = closeStatus;
    }
}
