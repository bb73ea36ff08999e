package com.taltevo.android.message.conversation.event;

/** The title of the open conversation changed (its names were loaded). */
public class UpdateConversationTitleEvent {
    public String title;

    public UpdateConversationTitleEvent(String title) {
        this.title = title;
    }
}
