package com.taltevo.android.vendor.modual.communityforum.bean;

/** The forum (app) and community whose topics are asked for. */
public class TopicListCommand {
    private Long appId;
    private Long communityId;

    public TopicListCommand() {
    }

    public TopicListCommand(Long appId, Long communityId) {
        this.appId = appId;
        this.communityId = communityId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
