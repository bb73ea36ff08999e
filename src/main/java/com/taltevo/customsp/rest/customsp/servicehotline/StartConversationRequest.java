package com.taltevo.customsp.rest.customsp.servicehotline;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.servicehotline.StartConversationsCommand;

public class StartConversationRequest extends RestRequestBase {

    public StartConversationRequest(Context context, StartConversationsCommand cmd) {
        super(context, cmd);
        setApi("/hotline/startConversation");
        setResponseClazz(HotlineStartConversationRestResponse.class);
    }
}
