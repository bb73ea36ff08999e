package com.taltevo.officeauto.rest.enterprisemoment;

import java.util.List;

public class ListMessagesResponse {
    private List<MomentMessageDTO> messages;

    public List<MomentMessageDTO> getMessages() {
        return messages;
    }

    public void setMessages(List<MomentMessageDTO> messages) {
        this.messages = messages;
    }
}
