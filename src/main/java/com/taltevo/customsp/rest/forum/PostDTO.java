package com.taltevo.customsp.rest.forum;

public class PostDTO {
    private Long id;
    private Long categoryId;
    private Long communityId;
    private Long forumPreviewId;
    private Byte isJump;
    private String subject;
    private String content;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getForumPreviewId() {
        return forumPreviewId;
    }

    public void setForumPreviewId(Long forumPreviewId) {
        this.forumPreviewId = forumPreviewId;
    }

    public Byte getIsJump() {
        return isJump;
    }

    public void setIsJump(Byte isJump) {
        this.isJump = isJump;
    }
}
