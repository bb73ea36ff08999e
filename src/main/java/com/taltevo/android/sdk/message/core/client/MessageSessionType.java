package com.taltevo.android.sdk.message.core.client;

/** The kind of a message session, read off its participants (see MessageSession#getSessionType). */
public enum MessageSessionType {
    /** Two users. */
    U2U_SESSION,
    /** Two users talking about something (a context type and token). */
    U2U_CONTEXT_SESSION,
    /** A group chat: the group is the only participant. */
    GROUP_SESSION,
    /** A user and a group. */
    U2G_SESSION,
    /** Two groups. */
    G2G_SESSION
}
