package com.taltevo.aggregation.rest;

import com.taltevo.rest.address.CommunityDTO;
import java.util.List;

public class ListAllCommunitiesResponse {
    private List<CommunityDTO> communityList;

    public List<CommunityDTO> getCommunityList() {
        return communityList;
    }

    public void setCommunityList(List<CommunityDTO> communityList) {
        this.communityList = communityList;
    }
}
