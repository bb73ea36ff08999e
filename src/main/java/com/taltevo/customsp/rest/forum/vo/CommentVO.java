package com.taltevo.customsp.rest.forum.vo;

import java.sql.Timestamp;

public class CommentVO {
    private Long id;
    private Long parentId;
    private String content;
    private String imgUri;
    private String imgUrl;
    private Long createUid;
    private Timestamp createTime;
    private ForumUserInfoVO commentUserInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Long getCreateUid() {
        return createUid;
    }

    public void setCreateUid(Long createUid) {
        this.createUid = createUid;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public ForumUserInfoVO getCommentUserInfo() {
        return commentUserInfo;
    }

    public void setCommentUserInfo(ForumUserInfoVO commentUserInfo) {
        this.commentUserInfo = commentUserInfo;
    }
}
