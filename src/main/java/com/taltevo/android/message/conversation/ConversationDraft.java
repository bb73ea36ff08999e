package com.taltevo.android.message.conversation;

/** Text typed in a conversation but not sent, and when. */
public class ConversationDraft {
    private String text;
    private long time;

    public ConversationDraft() {
    }

    public ConversationDraft(String text, long time) {
        this.text = text;
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }
}
