package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class FindDefaultCommunityRestResponse extends RestResponseBase {
    private CommunityInfoDTO response;

    public CommunityInfoDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityInfoDTO response) {
        this.response = response;
    }
}
