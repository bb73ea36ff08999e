package com.taltevo.officeauto.rest.enterprisemoment;

import java.util.List;

public class GetMomentResponse {
    private MomentDTO moment;
    private Byte likeFlag;
    private List<String> likeUserNames;
    private List<MomentCommentDTO> comments;

    public MomentDTO getMoment() {
        return moment;
    }

    public void setMoment(MomentDTO moment) {
        this.moment = moment;
    }

    public Byte getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Byte likeFlag) {
        this.likeFlag = likeFlag;
    }

    public List<String> getLikeUserNames() {
        return likeUserNames;
    }

    public void setLikeUserNames(List<String> likeUserNames) {
        this.likeUserNames = likeUserNames;
    }

    public List<MomentCommentDTO> getComments() {
        return comments;
    }

    public void setComments(List<MomentCommentDTO> comments) {
        this.comments = comments;
    }
}
