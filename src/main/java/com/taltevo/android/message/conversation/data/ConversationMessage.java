package com.taltevo.android.message.conversation.data;

/**
 * One message of a conversation as the app keeps it: the MessageDTO as JSON, where it belongs,
 * and how far it got. state: 1 sending, 2 failed, 3 sent.
 */
public class ConversationMessage {
    public int _id;
    public long loginAccount;
    public int tableVersion;
    public String sessionIdentifier;
    public long sender;
    public String bodyType;
    public long messageSequence;
    public long storeSequence;
    public long createTime;
    public boolean isRemote;
    public int state;
    public boolean isRead;
    public String json;
}
