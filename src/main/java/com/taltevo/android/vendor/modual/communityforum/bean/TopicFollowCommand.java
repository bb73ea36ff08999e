package com.taltevo.android.vendor.modual.communityforum.bean;

/** Follows a topic (follow 1) or stops following it (0). */
public class TopicFollowCommand {
    private Long topicId;
    private Integer follow;

    public TopicFollowCommand() {
    }

    public TopicFollowCommand(Long topicId, Integer follow) {
        this.topicId = topicId;
        this.follow = follow;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public Integer getFollow() {
        return follow;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }
}
