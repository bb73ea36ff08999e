package com.taltevo.android.vendor.modual.communityforum.event;

/** A post was published, changed, deleted or commented on: lists of posts load again. */
public class PostUpdateEvent {
}
