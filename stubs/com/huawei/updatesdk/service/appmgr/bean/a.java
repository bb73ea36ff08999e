// Stand-in for Huawei update SDK's "is there an update" request (the package and its local version info).
package com.huawei.updatesdk.service.appmgr.bean;

public class a extends com.huawei.updatesdk.b.b.c {
    private String localInfo;

    public a(String localInfo) {
        this.localInfo = localInfo;
        setMethod("updateCheck");
    }
}
