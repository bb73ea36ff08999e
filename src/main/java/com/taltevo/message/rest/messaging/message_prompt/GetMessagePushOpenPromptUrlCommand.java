package com.taltevo.message.rest.messaging.message_prompt;

public class GetMessagePushOpenPromptUrlCommand {
    private Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
