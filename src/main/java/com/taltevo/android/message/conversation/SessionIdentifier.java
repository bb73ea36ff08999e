package com.taltevo.android.message.conversation;

/** What is remembered of a hotline session: whether this side serves it, and its hotline conversation. */
public class SessionIdentifier {
    private String identifier;
    private boolean hotLineServer;
    private String hotLineConversationId;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public boolean isHotLineServer() {
        return hotLineServer;
    }

    public void setHotLineServer(boolean hotLineServer) {
        this.hotLineServer = hotLineServer;
    }

    public String getHotLineConversationId() {
        return hotLineConversationId;
    }

    public void setHotLineConversationId(String hotLineConversationId) {
        this.hotLineConversationId = hotLineConversationId;
    }
}
