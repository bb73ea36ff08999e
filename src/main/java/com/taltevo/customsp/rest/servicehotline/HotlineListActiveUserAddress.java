package com.taltevo.customsp.rest.servicehotline;

public class HotlineListActiveUserAddress {
    private Byte type;
    private Long communityId;

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
