package com.taltevo.android.vendor.module.aclink.main.key.event;

/** Posted on the EventBus when the user's keys or devices changed, so lists reload. */
public class UpdateEvent {
}
