package com.taltevo.officeauto.rest.enterprisemoment;

public class LikeMomentCommand {
    private Long momentId;
    private Byte likeFlag;

    public Long getMomentId() {
        return momentId;
    }

    public void setMomentId(Long momentId) {
        this.momentId = momentId;
    }

    public Byte getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Byte likeFlag) {
        this.likeFlag = likeFlag;
    }
}
