package com.taltevo.android.events.user;

/** Someone logged on; status says how (the logon screen posts 3). */
public class LogonEvent {

    public final int status;

    public LogonEvent(int status) {
        this.status = status;
    }
}
