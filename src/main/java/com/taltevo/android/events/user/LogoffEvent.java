package com.taltevo.android.events.user;

/** The user logged off: the app goes back to the logon screen. */
public class LogoffEvent {
}
