package com.taltevo.android.message.event;

/** The notification settings of the talk with a user changed. */
public class UpdateConversationSettingEvent {
    public long targetUserId;

    public UpdateConversationSettingEvent(long targetUserId) {
        this.targetUserId = targetUserId;
    }
}
