package com.taltevo.customsp.rest.ui.forum;

public class TopicFilterDTO {
    private Long forumId;

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }
}
