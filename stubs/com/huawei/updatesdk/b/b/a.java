// Stand-in for Huawei update SDK's stored service URLs and their refresh times (in the SDK's preferences).
package com.huawei.updatesdk.b.b;

import com.huawei.updatesdk.service.config.SdkConfig;

public class a {
    private static final a INSTANCE = new a();
    private static final String URL_PREFIX = "url_";
    private static final String TIME_PREFIX = "url_time_";

    public static a d() {
        return INSTANCE;
    }

    public String a(String key) {
        return SdkConfig.getInstance().getPrefString(URL_PREFIX + key);
    }

    public void b(String key, String url) {
        SdkConfig.getInstance().setPrefString(URL_PREFIX + key, url);
    }

    public long b(String key) {
        return SdkConfig.getInstance().getLongValue(TIME_PREFIX + key);
    }

    public void a(String key, long time) {
        SdkConfig.getInstance().setLongValue(TIME_PREFIX + key, time);
    }
}
