package com.huawei.hms.framework.network.grs.query;

import android.content.Context;
import android.os.SystemClock;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.cache.SpCache;
import com.huawei.hms.framework.network.grs.utils.http.HttpsConnectionFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

/**
 * 执行Post请求，向grs发起查询请求。
 */
public class PostRequestTask extends BaseRequestTask implements Callable<GrsResponse> {
    private static final String TAG = StringFog.decrypt("");
 
    public PostRequestTask(final String url, final int timeout, final RequestCallback listener,
        final Context context, final String ecReportUri, final GrsBaseInfo grsBaseInfo, SpCache spCache) {
        super(url, timeout, listener, context, ecReportUri, grsBaseInfo, spCache);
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
            con.setRequestProperty(StringFog.decrypt(""),
                StringFog.decrypt(""));
            con.setRequestMethod(StringFog.decrypt(""));
            con.setDoOutput(true);
            con.setDoInput(true);
            con.connect();

            OutputStream dos = con.getOutputStream();
            dos.write(
                getRequestBody().getString(StringFog.decrypt(""), "")
                    .getBytes(StringFog.decrypt("")));
            dos.close();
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
            getListener().onResponse(response);
        }
        return response;
    }
}
