package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event;

/** Posted when an activation ended; the activation form closes once it succeeded. */
public class ActiveResultEvent {
    private final boolean success;

    public ActiveResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
