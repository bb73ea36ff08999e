package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class ListTreasureResponse {
    private String businessUrl;

    private String businessRealm;

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public String getBusinessRealm() {
        return businessRealm;
    }

    public void setBusinessRealm(String businessRealm) {
        this.businessRealm = businessRealm;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
