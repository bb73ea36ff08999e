package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class AddressSiteDTO {
    private String communityName;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
