package com.taltevo.android.events.group;

/** A group chat's status changed (e.g. muted, frozen). */
public class GroupChatStatusChangedEvent {

    private final Long groupId;

    public GroupChatStatusChangedEvent(Long groupId) {
        this.groupId = groupId;
    }

    public Long getGroupId() {
        return groupId;
    }
}
