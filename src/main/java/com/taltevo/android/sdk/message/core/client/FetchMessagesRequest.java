package com.taltevo.android.sdk.message.core.client;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.message.rest.messaging.MessageDTO;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

/** The message client's fetch: every message of the signed-in user that the server stored after a sequence. */
public class FetchMessagesRequest extends RestRequestBase {

    public static class Command {
        private Long afterStoreSequence;

        public Long getAfterStoreSequence() {
            return afterStoreSequence;
        }

        public void setAfterStoreSequence(Long afterStoreSequence) {
            this.afterStoreSequence = afterStoreSequence;
        }
    }

    public static class Response extends RestResponseBase {
        private List<MessageDTO> response;

        public List<MessageDTO> getResponse() {
            return response;
        }

        public void setResponse(List<MessageDTO> response) {
            this.response = response;
        }
    }

    public FetchMessagesRequest(Context context, Command cmd) {
        super(context, cmd);
        setApi("/message/fetchMessages");
        setResponseClazz(Response.class);
    }
}
