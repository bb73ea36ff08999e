// Stand-in for Huawei update SDK's event listener.
package com.huawei.updatesdk.b.f;

public interface b {
    void a(int event, com.huawei.updatesdk.a.b.b.SafeIntent results);
}
