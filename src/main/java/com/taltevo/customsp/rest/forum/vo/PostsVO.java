package com.taltevo.customsp.rest.forum.vo;

import java.sql.Timestamp;
import java.util.List;

public class PostsVO {
    private Long id;
    private Integer type;
    private String title;
    private String content;
    private String linkTitle;
    private String linkUrl;
    private List<PostAttachmentVO> attachmentList;
    private Long topicId;
    private String topicName;
    private ForwardVO forwardVO;
    private Integer voteStatus;
    private Integer joinCount;
    private Timestamp voteEndTime;
    private Integer likeCount;
    private Integer isLike;
    private Integer commentCount;
    private java.sql.Timestamp createTime;
    private ForumUserInfoVO createUserInfo;
    private Long createUid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public List<PostAttachmentVO> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<PostAttachmentVO> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public ForwardVO getForwardVO() {
        return forwardVO;
    }

    public void setForwardVO(ForwardVO forwardVO) {
        this.forwardVO = forwardVO;
    }

    public Integer getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(Integer voteStatus) {
        this.voteStatus = voteStatus;
    }

    public Integer getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(Integer joinCount) {
        this.joinCount = joinCount;
    }

    public Timestamp getVoteEndTime() {
        return voteEndTime;
    }

    public void setVoteEndTime(Timestamp voteEndTime) {
        this.voteEndTime = voteEndTime;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getIsLike() {
        return isLike;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public java.sql.Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(java.sql.Timestamp createTime) {
        this.createTime = createTime;
    }

    public ForumUserInfoVO getCreateUserInfo() {
        return createUserInfo;
    }

    public void setCreateUserInfo(ForumUserInfoVO createUserInfo) {
        this.createUserInfo = createUserInfo;
    }

    public Long getCreateUid() {
        return createUid;
    }

    public void setCreateUid(Long createUid) {
        this.createUid = createUid;
    }
}
