package com.taltevo.android.vendor.module.notice.event;

/** Posted when a notice has been read (opened unread), so that the list marks it. */
public class EnterpriseNoticeUpdateReadEvent {

    private final long id;

    public EnterpriseNoticeUpdateReadEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
