package com.taltevo.android.events.user;

/** The user's bound phone number changed. */
public class UserPhoneChangedEvent {
}
