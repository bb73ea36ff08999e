// Stand-in for Huawei update SDK's plain answer bean of its other request.
package com.huawei.updatesdk.service.appmgr.bean;

public class e extends com.huawei.updatesdk.a.b.c.c.d {
}
