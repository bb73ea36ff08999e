package com.taltevo.android.message.conversation;

import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.message.conversation.holder.MessagePackageHolder;

/** One row of a conversation: its kind, what it shows and the holder that makes its view. */
public class MessagePackage {

    public enum Type {
        TIME_HINT, DIVIDER, HISTORY_DIVIDER, TEXT, IMAGE, AUDIO, LINK, INNER_LINK
    }

    private final Type type;
    private final Object data;
    private final MessagePackageHolder holder;
    /** Whether the message row is the user's own (its layout differs). */
    private final boolean myself;

    public MessagePackage(Type type, Object data, MessagePackageHolder holder, boolean myself) {
        this.type = type;
        this.data = data;
        this.holder = holder;
        this.myself = myself;
    }

    public Type getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public MessagePackageHolder getHolder() {
        return holder;
    }

    public boolean isMyself() {
        return myself;
    }

    public View render(View convertView, ViewGroup parent) {
        return holder.render(data, convertView, parent);
    }
}
