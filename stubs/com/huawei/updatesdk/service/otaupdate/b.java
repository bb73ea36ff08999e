// Stand-in for Huawei update SDK's update check callback (failed, no update, update info).
package com.huawei.updatesdk.service.otaupdate;

import com.huawei.updatesdk.service.appmgr.bean.c;

public interface b {
    void a(int status);

    void b(int status);

    void a(c updateInfo);
}
