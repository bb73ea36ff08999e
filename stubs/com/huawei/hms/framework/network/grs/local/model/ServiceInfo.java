// Stand-in for Huawei GRS's service of the local config: its route rule, country groups and addresses per group.
package com.huawei.hms.framework.network.grs.local.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceInfo {
    private String mServiceName;
    private String mRouteBy;
    private List<CountryConfig> mCountryGroups;
    private final Map<String, ServiceEndpoint> mEndpoints = new HashMap<>(16);

    public void setServiceName(String serviceName) {
        this.mServiceName = serviceName;
    }

    public String getRouteBy() {
        return mRouteBy;
    }

    public void setRouteBy(String routeBy) {
        this.mRouteBy = routeBy;
    }

    public List<CountryConfig> getCountryGroups() {
        return mCountryGroups;
    }

    public void setCountryGroups(List<CountryConfig> countryGroups) {
        this.mCountryGroups = countryGroups;
    }

    public void addEndpoint(String groupName, ServiceEndpoint endpoint) {
        mEndpoints.put(groupName, endpoint);
    }

    public ServiceEndpoint getEndpoint(String groupName) {
        return groupName == null ? null : mEndpoints.get(groupName);
    }
}
