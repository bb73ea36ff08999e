package com.taltevo.android.message.conversation.data;

import com.taltevo.android.message.conversation.MessagePackage;

import java.util.concurrent.atomic.AtomicLong;

/** A loaded message with a data version that changes whenever the message does, and the row made from it. */
public class PathObject {
    private static final AtomicLong sVersionSerial = new AtomicLong();

    public long mDataVersion;
    private ConversationMessage mConversationMessage;
    private MessagePackage mMessagePackage;

    public PathObject(Path path, long version) {
        mDataVersion = version;
        path.setObject(this);
    }

    public static long nextVersionNumber() {
        return sVersionSerial.incrementAndGet();
    }

    public ConversationMessage getConversationMessage() {
        return mConversationMessage;
    }

    public void setConversationMessage(ConversationMessage conversationMessage) {
        mConversationMessage = conversationMessage;
    }

    public MessagePackage getMessagePackage() {
        return mMessagePackage;
    }

    public void setMessagePackage(MessagePackage messagePackage) {
        mMessagePackage = messagePackage;
    }
}
