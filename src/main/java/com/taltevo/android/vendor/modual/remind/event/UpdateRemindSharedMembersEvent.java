package com.taltevo.android.vendor.modual.remind.event;

/** Whom a reminder is shared with was changed: reminder lists search again. */
public class UpdateRemindSharedMembersEvent {
}
