// Stand-in for Huawei update SDK's system property reader (android.os.SystemProperties).
package com.huawei.updatesdk.common.base.utils.system;

import android.os.SystemProperties;

public class PropertyReader {
    public static String get(String key, String defaultValue) {
        try {
            return SystemProperties.get(key, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
