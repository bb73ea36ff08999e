package com.taltevo.android.modual.mine.Event;

/** The user's drafts changed (one was published, edited or deleted); "my posts" reloads them. */
public class DraftUpdateEvent {
}
