// Stand-in for Huawei GRS's server config (server URLs, path suffix, app-name path format, timeout in s).
package com.huawei.hms.framework.network.grs.g.l;

import java.util.List;

public class d {
    private final List<String> mUrls;
    private final String mSuffix;
    private final String mAppNameFormat;
    private final int mTimeout;

    public d(List<String> urls, String suffix, String appNameFormat, int timeout) {
        this.mUrls = urls;
        this.mSuffix = suffix;
        this.mAppNameFormat = appNameFormat;
        this.mTimeout = timeout;
    }

    public List<String> a() {
        return mUrls;
    }

    public String b() {
        return mSuffix;
    }

    public String c() {
        return mAppNameFormat;
    }

    public int d() {
        return mTimeout;
    }
}
