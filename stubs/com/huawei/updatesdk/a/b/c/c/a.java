// Stand-in for Huawei update SDK's request callback (answer in the background, then on the main thread).
package com.huawei.updatesdk.a.b.c.c;

public interface a {
    void a(c request, d response);

    void b(c request, d response);
}
