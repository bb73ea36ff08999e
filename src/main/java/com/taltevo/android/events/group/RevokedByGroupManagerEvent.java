package com.taltevo.android.events.group;

/** The user was removed from the group by its manager. */
public class RevokedByGroupManagerEvent {

    public final long groupId;

    public RevokedByGroupManagerEvent(long groupId) {
        this.groupId = groupId;
    }
}
