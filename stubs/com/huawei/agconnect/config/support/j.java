// Stand-in for Huawei AGConnect's config helpers in this package: the same helpers as config.a.j.
package com.huawei.agconnect.config.support;

import com.huawei.agconnect.AGCRoutePolicy;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

final class j {
    static AGCRoutePolicy a(String country, String agcUrl) {
        return com.huawei.agconnect.config.a.j.a(country, agcUrl);
    }

    static String a(InputStream inputStream, String charsetName) throws IOException {
        return com.huawei.agconnect.config.a.j.a(inputStream, charsetName);
    }

    static String a(String input) {
        return com.huawei.agconnect.config.a.j.a(input);
    }

    static Map<String, String> a(Map<String, String> rawMap) {
        return com.huawei.agconnect.config.a.j.a(rawMap);
    }

    static void a(Closeable resource) {
        com.huawei.agconnect.config.a.j.a(resource);
    }
}
