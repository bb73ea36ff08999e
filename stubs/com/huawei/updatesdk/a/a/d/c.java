// Stand-in for Huawei update SDK's name mapping of system features (through the project's NameMapping).
package com.huawei.updatesdk.a.a.d;

import com.huawei.updatesdk.framework.core.utils.NameMapping;

public class c {
    public static String a(String name) {
        return NameMapping.resolve(name);
    }
}
