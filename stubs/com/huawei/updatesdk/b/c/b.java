// Stand-in for Huawei update SDK's device kind of this device (through the project's DeviceManager).
package com.huawei.updatesdk.b.c;

import com.huawei.updatesdk.device.DeviceType;
import com.huawei.updatesdk.device.DeviceManager;

import java.util.ArrayList;
import java.util.List;

public class b {
    public static c a() {
        DeviceType type = DeviceManager.getInstance();
        List<String> infos = type.getPackageNames();
        return new c(type.getName(), infos == null ? new ArrayList<>() : infos);
    }
}
