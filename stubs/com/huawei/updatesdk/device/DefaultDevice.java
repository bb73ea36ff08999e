// Stand-in for Huawei update SDK's phone device kind.
package com.huawei.updatesdk.device;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class DefaultDevice extends DeviceType {
    @Override
    public String getName() {
        return "default";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    String getBrand() {
        return Build.BRAND;
    }

    @Override
    String getModel() {
        return Build.MODEL;
    }

    @Override
    public List<String> getPackageNames() {
        return new ArrayList<>();
    }
}
