// Stand-in for Huawei GRS's local config: its services by name.
package com.huawei.hms.framework.network.grs.local.model;

import java.util.HashMap;
import java.util.Map;

public class LocalGrsConfig {
    private final Map<String, ServiceInfo> mServices = new HashMap<>(16);

    public void addService(String serviceName, ServiceInfo service) {
        mServices.put(serviceName, service);
    }

    public ServiceInfo getService(String serviceName) {
        return mServices.get(serviceName);
    }
}
