// Stand-in for Huawei GRS's query runner: asks the GRS servers (d) now, or in the background.
package com.huawei.hms.framework.network.grs.g;

import com.huawei.hms.framework.network.grs.query.RequestCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GrsRequester {
    private final com.huawei.hms.framework.network.grs.e.a mStore;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public GrsRequester(com.huawei.hms.framework.network.grs.e.a store) {
        this.mStore = store;
    }

    /** Queries and waits for the answer (null when none came). */
    public e a(com.huawei.hms.framework.network.grs.g.l.c task, String serviceName,
               com.huawei.hms.framework.network.grs.e.c spCache) {
        return new d(task, mStore).a(mExecutor, serviceName, spCache);
    }

    /** Queries in the background. */
    public void a(com.huawei.hms.framework.network.grs.g.l.c task, RequestCallback callback, String serviceName,
                  com.huawei.hms.framework.network.grs.e.c spCache) {
        mExecutor.execute(() -> a(task, serviceName, spCache));
    }
}
