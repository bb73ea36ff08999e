// Stand-in for Huawei update SDK's event hub interface (send an event, add and remove listeners).
package com.huawei.updatesdk.b.f;

public interface a {
    void a(int event, com.huawei.updatesdk.a.b.b.SafeIntent results);

    void a(b listener);

    void b(b listener);
}
