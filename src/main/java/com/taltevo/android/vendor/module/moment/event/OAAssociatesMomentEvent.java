package com.taltevo.android.vendor.module.moment.event;

import com.taltevo.officeauto.rest.enterprisemoment.MomentDTO;

/** A moment changed: flag 1 deleted (the feed drops it), 0 anything else (the feed loads again). */
public class OAAssociatesMomentEvent {

    private final int flag;
    private final MomentDTO dto;

    public OAAssociatesMomentEvent(int flag, MomentDTO dto) {
        this.flag = flag;
        this.dto = dto;
    }

    public int getFlag() {
        return flag;
    }

    public MomentDTO getDto() {
        return dto;
    }
}
