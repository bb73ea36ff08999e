// Stand-in for Huawei update SDK's device kind base (name, priority, brand, model, store package names).
package com.huawei.updatesdk.device;

import java.util.List;

public abstract class DeviceType {
    public abstract String getName();

    public abstract int getPriority();

    abstract String getBrand();

    abstract String getModel();

    public abstract List<String> getPackageNames();
}
