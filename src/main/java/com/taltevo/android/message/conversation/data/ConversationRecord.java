package com.taltevo.android.message.conversation.data;

/** A message found by a search, as a row of the results: the session's name and icon, the text and time. */
public class ConversationRecord {
    private String sessionIdentifier;
    private int msgId;
    private String name;
    private String latestMsg;
    private long latestMsgTime;
    private MessageSnapshot messageSimpleSnapshot;

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public void setSessionIdentifier(String sessionIdentifier) {
        this.sessionIdentifier = sessionIdentifier;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatestMsg() {
        return latestMsg;
    }

    public void setLatestMsg(String latestMsg) {
        this.latestMsg = latestMsg;
    }

    public long getLatestMsgTime() {
        return latestMsgTime;
    }

    public void setLatestMsgTime(long latestMsgTime) {
        this.latestMsgTime = latestMsgTime;
    }

    public MessageSnapshot getMessageSimpleSnapshot() {
        return messageSimpleSnapshot;
    }

    public void setMessageSimpleSnapshot(MessageSnapshot messageSimpleSnapshot) {
        this.messageSimpleSnapshot = messageSimpleSnapshot;
    }
}
