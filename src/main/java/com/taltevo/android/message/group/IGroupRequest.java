package com.taltevo.android.message.group;

/** A screen or helper that sends the group requests of GroupRequestManager (by their request ids). */
public interface IGroupRequest {
}
