package com.taltevo.message.rest.message.message;

import com.taltevo.message.rest.messaging.message_prompt.GetMessagePushOpenPromptUrlResponse;
import com.taltevo.rest.RestResponseBase;

public class MessagePromptGetMessagePushOpenPromptUrlRestResponse extends RestResponseBase {

    private GetMessagePushOpenPromptUrlResponse response;

    public GetMessagePushOpenPromptUrlResponse getResponse() {
        return response;
    }

    public void setResponse(GetMessagePushOpenPromptUrlResponse response) {
        this.response = response;
    }
}
