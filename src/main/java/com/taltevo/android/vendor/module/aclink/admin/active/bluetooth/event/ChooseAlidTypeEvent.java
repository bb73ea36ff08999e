package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event;

/** Posted when the admin picked the public access level of the door being activated (0: none). */
public class ChooseAlidTypeEvent {
    private final byte id;

    public ChooseAlidTypeEvent(byte id) {
        this.id = id;
    }

    public byte getId() {
        return id;
    }
}
