package com.taltevo.android.message.conversation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.message.rest.messaging.MarkMessageCheckedCommand;

/** Tells the server the user has seen these messages (by store sequence). */
public class MarkMessageCheckedRequest extends RestRequestBase {

    public MarkMessageCheckedRequest(Context context, MarkMessageCheckedCommand cmd) {
        super(context, cmd);
        setApi("/messaging/markMessageChecked");
    }
}
