package com.taltevo.message.rest.messaging.message_prompt;

public class GetMessagePushOpenPromptUrlResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
