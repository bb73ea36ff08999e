package com.taltevo.message.rest.messaging;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetUserBadgeCounterRestResponse extends RestResponseBase {
    private List<ModuleBadge> response;

    public List<ModuleBadge> getResponse() {
        return response;
    }

    public void setResponse(List<ModuleBadge> response) {
        this.response = response;
    }
}
