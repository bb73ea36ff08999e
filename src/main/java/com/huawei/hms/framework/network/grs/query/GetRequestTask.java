package com.huawei.hms.framework.network.grs.query;

import android.content.Context;
import android.os.SystemClock;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.utils.http.HttpsConnectionFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

/**
 * 执行Get请求，向grs发起查询请求。
 */
public class GetRequestTask extends BaseRequestTask implements Callable<GrsResponse> {
    private static final String TAG = StringFog.decrypt("");
 
    public GetRequestTask(final String url, final int timeout, final RequestCallback listener,
        final Context context, final String ecReportUri, final GrsBaseInfo grsBaseInfo) {
        super(url, timeout, listener, context, ecReportUri, grsBaseInfo, null);
    }

    @Override
    public GrsResponse call() {
        Logger.i(TAG, StringFog.decrypt(""));
        HttpsURLConnection con = null;
        InputStream inp = null;
        byte[] bytes = null;
        long startTime = 0;
        long startElapsed = 0;
        long currentTimeMillis;
        try {
            long now = System.currentTimeMillis();
            startElapsed = SystemClock.elapsedRealtime();
            startTime = now;
            con = HttpsConnectionFactory.createConnection(getUrl(), getContext(), getTimeout());
            if (con == null) {
                Logger.w(TAG, StringFog.decrypt(""));
                return null;
            }
            con.setRequestMethod(StringFog.decrypt(""));
            con.connect();
            int httpCode = con.getResponseCode();
            if (httpCode == 200) {
                try {
                    inp = con.getInputStream();
                    bytes = IoUtils.toByteArray(inp);
                } finally {
                    IoUtils.closeSecure(inp);
                }
            }
            Map<String, List<String>> headers = con.getHeaderFields();
            con.disconnect();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            currentTimeMillis = System.currentTimeMillis();
            if (bytes == null) {
                bytes = new byte[0];
            }
            response = new GrsResponse(httpCode, headers, bytes, elapsedRealtime - startElapsed);
        } catch (IOException e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            currentTimeMillis = System.currentTimeMillis();
            Logger.w(TAG, StringFog.decrypt(""), e);
            response = new GrsResponse(e, elapsedRealtime - startElapsed);
        }
        response.setUrl(getUrl());
        response.setEndTime(getElapsedTime());
        response.setStartTime(startTime);
        response.setEndTime(currentTimeMillis);
        if (getListener() != null) {
            this.getListener().onResponse(response);
        }
        return response;
    }
}
