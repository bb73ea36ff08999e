// Stand-in for Huawei GRS's addresses of a service for one country group (data holder).
package com.huawei.hms.framework.network.grs.local.model;

import java.util.Map;

public class ServiceEndpoint {
    private String mGroupName;
    private Map<String,String> mAddresses;

    public void setGroupName(String value) {
        this.mGroupName = value;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public void setAddresses(Map<String,String> value) {
        this.mAddresses = value;
    }

    public Map<String,String> getAddresses() {
        return mAddresses;
    }
}
