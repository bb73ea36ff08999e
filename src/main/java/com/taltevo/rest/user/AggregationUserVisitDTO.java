package com.taltevo.rest.user;

import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.util.StringHelper;

public class AggregationUserVisitDTO {
    private Integer namespaceId;

    private Long communityId;

    private CommunityInfoDTO communityDTO;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public CommunityInfoDTO getCommunityDTO() {
        return communityDTO;
    }

    public void setCommunityDTO(CommunityInfoDTO communityDTO) {
        this.communityDTO = communityDTO;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
