package com.taltevo.android.vendor.module.moment.event;

import com.taltevo.officeauto.rest.enterprisemoment.MomentDTO;

/** A moment of the feed was tapped: the feed opens its detail; flag 1 opens it at the comments. */
public class OAAssociateToDetailEvent {

    private final MomentDTO dto;
    private final int flag;

    public OAAssociateToDetailEvent(MomentDTO dto, int flag) {
        this.dto = dto;
        this.flag = flag;
    }

    public MomentDTO getDto() {
        return dto;
    }

    public int getFlag() {
        return flag;
    }
}
