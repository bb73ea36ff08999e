package com.taltevo.android.events.app;

/** The user's system info (server settings for this user) was saved anew. */
public class UserSystemInfoChangedEvent {
}
