// Stand-in for Huawei update SDK's check for a vendor product device (one that names its product; none here).
package com.huawei.updatesdk.common.base.utils.system;

public class ProductChecker {
    public static boolean isProduct() {
        return false;
    }
}
