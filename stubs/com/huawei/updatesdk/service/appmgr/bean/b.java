// Stand-in for Huawei update SDK's "is there an update" answer.
package com.huawei.updatesdk.service.appmgr.bean;

public class b extends com.huawei.updatesdk.a.b.c.c.d {
    private c updateInfo;

    public c g() {
        return updateInfo;
    }
}
