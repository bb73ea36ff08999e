package com.taltevo.android.message.conversation.rest;

import android.content.Context;

import com.taltevo.android.rest.user.SendMessageRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.servicehotline.SendConversationMessageCommand;

/** Sends a message into a service-hotline conversation; the answer is the message as stored. */
public class SendConversationMessageRequest extends RestRequestBase {

    public SendConversationMessageRequest(Context context, SendConversationMessageCommand cmd) {
        super(context, cmd);
        setApi("/servicehotline/sendConversationMessage");
        setResponseClazz(SendMessageRequest.Response.class);
    }
}
