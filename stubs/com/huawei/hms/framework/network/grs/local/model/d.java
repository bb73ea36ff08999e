// Stand-in for Huawei GRS's addresses of a service for one country group.
package com.huawei.hms.framework.network.grs.local.model;

import java.util.HashMap;
import java.util.Map;

public class d {
    private String mGroupName;
    private Map<String, String> mAddresses = new HashMap<>();

    public void a(String groupName) {
        this.mGroupName = groupName;
    }

    public void a(Map<String, String> addresses) {
        this.mAddresses = addresses;
    }

    public String b() {
        return mGroupName;
    }

    public Map<String, String> getAddresses() {
        return mAddresses;
    }
}
