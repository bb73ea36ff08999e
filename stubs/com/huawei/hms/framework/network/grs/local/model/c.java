// Stand-in for Huawei GRS's service of the local route config (name, route rule, country groups, addresses per group).
package com.huawei.hms.framework.network.grs.local.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c {
    private String mName;
    private String mRouteBy;
    private List<b> mCountryGroups;
    private final Map<String, d> mEndpoints = new HashMap<>(16);

    public void b(String name) {
        this.mName = name;
    }

    public void c(String routeBy) {
        this.mRouteBy = routeBy;
    }

    public void a(String groupName, d endpoint) {
        mEndpoints.put(groupName, endpoint);
    }

    public void a(List<b> countryGroups) {
        this.mCountryGroups = countryGroups;
    }

    public String getRouteBy() {
        return mRouteBy;
    }

    public List<b> getCountryGroups() {
        return mCountryGroups;
    }

    public d getEndpoint(String groupName) {
        return groupName == null ? null : mEndpoints.get(groupName);
    }
}
