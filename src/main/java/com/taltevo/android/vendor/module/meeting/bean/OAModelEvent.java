package com.taltevo.android.vendor.module.meeting.bean;

/** Posted when the meeting templates changed (a meeting was saved as a template). */
public class OAModelEvent {

    private final boolean changed;

    public OAModelEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}
