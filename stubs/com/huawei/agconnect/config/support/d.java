// Stand-in for Huawei AGConnect's config source interface (value of a key, or the default).
package com.huawei.agconnect.config.support;

interface d {
    String a(String key, String orDefault);
}
