// Stand-in for Huawei AGConnect's hex codec in this package: the same codec as config.support.e.
package com.huawei.agconnect.config.a;

class e {
    static byte[] a(String hex) {
        return com.huawei.agconnect.config.support.e.a(hex);
    }
}
