// Stand-in for Huawei update SDK's base of its store requests.
package com.huawei.updatesdk.b.b;

public class c extends com.huawei.updatesdk.a.b.c.c.c {
}
