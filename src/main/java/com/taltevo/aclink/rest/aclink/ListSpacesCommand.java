package com.taltevo.aclink.rest.aclink;

public class ListSpacesCommand {
    private Long communityId;
    private String keyword;

    public Long getCommunityId() { return communityId; }
    public void setCommunityId(Long communityId) { this.communityId = communityId; }
    public String getKeyword() { return keyword; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
}
