// Stand-in for Huawei update SDK's HTTPS POST of a request to its server (with the secure socket factory).
package com.huawei.updatesdk.a.a.b;

import android.content.Context;

import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

public class b {
    private volatile HttpsURLConnection mConnection;

    public a a(String url, String body, String contentType, String userAgent, Context context) throws Exception {
        URLConnection connection = new URL(url).openConnection();
        if (!(connection instanceof HttpsURLConnection)) {
            throw new IllegalArgumentException("not an https url");
        }
        HttpsURLConnection https = (HttpsURLConnection) connection;
        mConnection = https;
        try {
            https.setSSLSocketFactory(SecureSSLSocketFactory.getInstance(context));
            https.setConnectTimeout(10000);
            https.setReadTimeout(10000);
            https.setRequestMethod("POST");
            https.setDoOutput(true);
            https.setRequestProperty("Content-Type", contentType);
            https.setRequestProperty("User-Agent", userAgent);
            OutputStream out = https.getOutputStream();
            out.write(body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
            out.close();
            a result = new a();
            result.mCode = https.getResponseCode();
            if (result.mCode == HttpsURLConnection.HTTP_OK) {
                InputStream in = https.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
                result.mBody = bytes.toString("UTF-8");
            }
            return result;
        } finally {
            https.disconnect();
            mConnection = null;
        }
    }

    /** Cancels the request under way. */
    public void a() {
        HttpsURLConnection connection = mConnection;
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** The answer: HTTP status and body. */
    public static class a {
        private int mCode;
        private String mBody;

        public int a() {
            return mCode;
        }

        public String b() {
            return mBody;
        }
    }
}
