// Stand-in for Huawei GRS's one server request: a GET on the URL, answered to the callback.
package com.huawei.hms.framework.network.grs.g;

import android.content.Context;
import android.os.SystemClock;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.utils.http.HttpsConnectionFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

public class b {
    private final String mUrl;
    private final int mIndex;
    private final a mCallback;
    private final Context mContext;
    private final String mServiceName;
    private final GrsBaseInfo mBaseInfo;
    private final com.huawei.hms.framework.network.grs.e.c mSpCache;

    public b(String url, int index, a callback, Context context, String serviceName, GrsBaseInfo baseInfo,
             com.huawei.hms.framework.network.grs.e.c spCache) {
        this.mUrl = url;
        this.mIndex = index;
        this.mCallback = callback;
        this.mContext = context;
        this.mServiceName = serviceName;
        this.mBaseInfo = baseInfo;
        this.mSpCache = spCache;
    }

    public Callable<e> g() {
        return () -> {
            long start = SystemClock.elapsedRealtime();
            e response;
            try {
                HttpsURLConnection con = HttpsConnectionFactory.createConnection(mUrl, mContext, 10000);
                if (con == null) {
                    return null;
                }
                con.setRequestMethod("GET");
                int code = con.getResponseCode();
                byte[] body = new byte[0];
                if (code == 200) {
                    InputStream in = con.getInputStream();
                    try {
                        body = IoUtils.toByteArray(in);
                    } finally {
                        IoUtils.closeSecure(in);
                    }
                }
                response = new e(code, con.getHeaderFields(), body, SystemClock.elapsedRealtime() - start);
                con.disconnect();
            } catch (IOException ex) {
                response = new e(ex, SystemClock.elapsedRealtime() - start);
            }
            response.setUrl(mUrl);
            if (mCallback != null) {
                mCallback.a(response);
            }
            return response;
        };
    }
}
