// Stand-in for Huawei GRS's query manager: keeps the queries under way; the app has no GRS server, so none is sent.
package com.huawei.hms.framework.network.grs.query;

import com.huawei.hms.framework.network.grs.cache.CacheManager;
import com.huawei.hms.framework.network.grs.cache.SpCache;
import com.huawei.hms.framework.network.grs.query.task.QueryTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestManager {
    private final Map<String, QueryTask> mRequests = new ConcurrentHashMap<>(16);
    private CacheManager mCacheManager;

    public void setCacheManager(CacheManager cacheManager) {
        this.mCacheManager = cacheManager;
    }

    public void removeRequest(String key) {
        if (key != null) {
            mRequests.remove(key);
        }
    }

    public GrsResponse request(QueryTask task, RequestCallback callback, String serviceName, SpCache spCache) {
        return null;
    }
}
