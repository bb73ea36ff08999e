package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAllCommunitiesResponse {
    private List<CommunityInfoDTO> dtos;

    public List<CommunityInfoDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<CommunityInfoDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
