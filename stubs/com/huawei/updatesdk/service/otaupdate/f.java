// Stand-in for Huawei update SDK's current service address and local info.
package com.huawei.updatesdk.service.otaupdate;

public class f {
    private static final f INSTANCE = new f();
    private String mUrl;
    private String mLocalInfo;

    public static f e() {
        return INSTANCE;
    }

    public String a() {
        return mUrl;
    }

    public void a(String url) {
        this.mUrl = url;
    }

    public String c() {
        return mLocalInfo;
    }
}
