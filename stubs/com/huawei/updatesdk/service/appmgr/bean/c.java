// Stand-in for Huawei update SDK's update info of an answer (the store address it names).
package com.huawei.updatesdk.service.appmgr.bean;

public class c {
    private String storeUrl;

    public String d() {
        return storeUrl;
    }
}
