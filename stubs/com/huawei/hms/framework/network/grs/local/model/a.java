// Stand-in for Huawei GRS's local route config model: its name value, change time and services.
package com.huawei.hms.framework.network.grs.local.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a {
    private String mName;
    private long mLastModifyTime;
    private final Map<String, c> mServices = new ConcurrentHashMap<>(16);

    /** Called when the config is to be used afresh; nothing is kept apart from the loaded values. */
    public void a() {
    }

    public void a(long lastModifyTime) {
        this.mLastModifyTime = lastModifyTime;
    }

    public void a(String serviceName, c service) {
        mServices.put(serviceName, service);
    }

    public String b() {
        return mName;
    }

    public void b(String name) {
        this.mName = name;
    }

    public c getService(String serviceName) {
        return serviceName == null ? null : mServices.get(serviceName);
    }
}
