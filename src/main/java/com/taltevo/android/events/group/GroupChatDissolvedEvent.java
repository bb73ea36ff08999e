package com.taltevo.android.events.group;

/** The group chat was dissolved. */
public class GroupChatDissolvedEvent {

    public final long groupId;

    public GroupChatDissolvedEvent(long groupId) {
        this.groupId = groupId;
    }
}
