package com.taltevo.android.events.group;

/** The user was added to the group by its manager. */
public class AddByGroupManagerEvent {

    public final long groupId;

    public AddByGroupManagerEvent(long groupId) {
        this.groupId = groupId;
    }
}
