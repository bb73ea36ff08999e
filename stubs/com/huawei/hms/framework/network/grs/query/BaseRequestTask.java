// Stand-in for Huawei GRS's base of one route query request (its URL, timeout, callback and request values).
package com.huawei.hms.framework.network.grs.query;

import android.content.Context;
import android.os.SystemClock;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.cache.SpCache;

public class BaseRequestTask {
    private final String url;
    private final int timeout;
    private final RequestCallback listener;
    private final Context context;
    private final String ecReportUri;
    private final GrsBaseInfo grsBaseInfo;
    private final SpCache requestBody;
    private final long createdAt = SystemClock.elapsedRealtime();

    protected GrsResponse response;

    public BaseRequestTask(String url, int timeout, RequestCallback listener, Context context, String ecReportUri,
                           GrsBaseInfo grsBaseInfo, SpCache requestBody) {
        this.url = url;
        this.timeout = timeout;
        this.listener = listener;
        this.context = context;
        this.ecReportUri = ecReportUri;
        this.grsBaseInfo = grsBaseInfo;
        this.requestBody = requestBody;
    }

    public String getUrl() {
        return url;
    }

    public int getTimeout() {
        return timeout;
    }

    public RequestCallback getListener() {
        return listener;
    }

    public Context getContext() {
        return context;
    }

    /** The stored values the POST body is taken from. */
    public SpCache getRequestBody() {
        return requestBody;
    }

    /** Milliseconds since the task was made. */
    public long getElapsedTime() {
        return SystemClock.elapsedRealtime() - createdAt;
    }
}
