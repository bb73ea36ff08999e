package com.taltevo.android.vendor.module.aclink.main.face.event;

/** Posted on the EventBus when a message reports that syncing the face photo to the doors failed. */
public class GetAclinkSyncMessageEvent {
}
