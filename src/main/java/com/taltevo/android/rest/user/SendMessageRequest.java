package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.message.rest.messaging.MessageDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SendMessageCommand;

/** Sends a message to its channels (users, a group); the answer is the message as the server stored it. */
public class SendMessageRequest extends RestRequestBase {

    public static class Response extends RestResponseBase {
        private MessageDTO response;

        public MessageDTO getResponse() {
            return response;
        }

        public void setResponse(MessageDTO response) {
            this.response = response;
        }
    }

    public SendMessageRequest(Context context, SendMessageCommand cmd) {
        super(context, cmd);
        setApi("/user/sendMessage");
        setResponseClazz(Response.class);
    }
}
