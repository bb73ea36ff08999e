package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListUserAccessCommunityResponse {
    private List<Long> accessCommunityIds;

    public List<Long> getAccessCommunityIds() {
        return accessCommunityIds;
    }

    public void setAccessCommunityIds(List<Long> accessCommunityIds) {
        this.accessCommunityIds = accessCommunityIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
