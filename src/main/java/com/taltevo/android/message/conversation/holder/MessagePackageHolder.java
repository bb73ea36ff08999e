package com.taltevo.android.message.conversation.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.message.conversation.Conversation;

/** Makes the row of one kind of conversation item (a message, a time, a divider). */
public abstract class MessagePackageHolder {

    protected final Conversation conversation;
    /** The space above the row in pixels; null for the default. */
    protected Integer marginTop;

    public MessagePackageHolder(Conversation conversation) {
        this.conversation = conversation;
    }

    public Context getContext() {
        return conversation.getContext();
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setMarginTop(Integer marginTop) {
        this.marginTop = marginTop;
    }

    public abstract View render(Object data, View convertView, ViewGroup parent);

    /** Whether the row is a message (not a time or a divider). */
    public boolean isContent() {
        return false;
    }
}
