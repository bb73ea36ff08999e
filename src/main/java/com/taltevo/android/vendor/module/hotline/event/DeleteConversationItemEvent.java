package com.taltevo.android.vendor.module.hotline.event;

/** Posted when a hotline conversation has ended, so that the session list drops its entry. */
public class DeleteConversationItemEvent {
}
