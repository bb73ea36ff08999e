package com.taltevo.android.events.user;

/**
 * Posted on the EventBus when the user's standing with the server changes; status is an
 * AuthorizationState code, desc the server's message (for KICK_OFF).
 */
public class AuthChangedEvent {
    public int status;
    public String desc;

    public AuthChangedEvent(int status) {
        this.status = status;
    }

    public AuthChangedEvent(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }
}
