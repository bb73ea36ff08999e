package com.taltevo.officeauto.rest.enterprisemoment;

public class AddCommentCommand {
    private Long momentId;
    private String content;

    public Long getMomentId() {
        return momentId;
    }

    public void setMomentId(Long momentId) {
        this.momentId = momentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
