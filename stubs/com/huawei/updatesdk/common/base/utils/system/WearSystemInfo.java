// Stand-in for Huawei update SDK's watch brand and model (the Build values).
package com.huawei.updatesdk.common.base.utils.system;

import android.os.Build;

public class WearSystemInfo {
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
