package com.taltevo.officeauto.rest.enterprisemoment;

public class GetMomentCommand {
    private Long momentId;

    public Long getMomentId() {
        return momentId;
    }

    public void setMomentId(Long momentId) {
        this.momentId = momentId;
    }
}
