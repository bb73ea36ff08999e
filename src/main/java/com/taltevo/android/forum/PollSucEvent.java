package com.taltevo.android.forum;

/** The user's vote was counted. */
public class PollSucEvent {
}
