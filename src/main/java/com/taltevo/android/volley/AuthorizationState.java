package com.taltevo.android.volley;

/**
 * The user's standing with the server, as the REST framework learns it. SUCCESS: signed in
 * (again); IDLE: a request needed a signed-in user and there is no session; INVALID: the session
 * was refused (the app tries to sign in again with its token); KICK_OFF: signed out by the server
 * with a message for the user; EXIT: signed out.
 */
public enum AuthorizationState {
    IDLE(0), SUCCESS(1), INVALID(2), KICK_OFF(3), EXIT(4);

    public final int code;

    AuthorizationState(int code) {
        this.code = code;
    }

    public static AuthorizationState fromCode(int code) {
        for (AuthorizationState state : values()) {
            if (state.code == code) {
                return state;
            }
        }
        return null;
    }
}
