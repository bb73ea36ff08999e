// Stand-in for Huawei update SDK's download callbacks: passes progress and status on the SDK's event hub (b.f.c).
package com.huawei.updatesdk.core.callback;

import com.huawei.updatesdk.intent.SafeIntent;

public class DownloadCallbackManager {
    private static final DownloadCallbackManager INSTANCE = new DownloadCallbackManager();

    public static DownloadCallbackManager getInstance() {
        return INSTANCE;
    }

    public void notifyProgress(SafeIntent intent) {
        com.huawei.updatesdk.b.f.c.b().a(com.huawei.updatesdk.a.b.b.SafeIntent.a(intent.getIntent()));
    }

    public void notifyStatus(SafeIntent intent) {
        com.huawei.updatesdk.b.f.c.b().b(com.huawei.updatesdk.a.b.b.SafeIntent.a(intent.getIntent()));
    }
}
