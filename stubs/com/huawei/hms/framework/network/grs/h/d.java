// Stand-in for Huawei GRS's "retry later" record per query key (from a server's retry-after answer).
package com.huawei.hms.framework.network.grs.h;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class d {
    private static final Map<String, a> RETRY = new ConcurrentHashMap<>(16);

    public static void a(String key, a value) {
        if (key != null && value != null) {
            RETRY.put(key, value);
        }
    }

    public static class a {
        private final long mRetryAfter;
        private final long mRecordedAt;

        public a(long retryAfter, long recordedAt) {
            this.mRetryAfter = retryAfter;
            this.mRecordedAt = recordedAt;
        }
    }
}
