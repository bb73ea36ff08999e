package com.taltevo.customsp.rest.servicehotline;

public class CloseConversationsCommand {
    private String conversationId;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
}
