// Stand-in for Huawei GRS's HTTPS connections: https only, with the secure socket factory and the timeout.
package com.huawei.hms.framework.network.grs.utils.http;

import android.content.Context;

import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class HttpsConnectionFactory {
    public static HttpsURLConnection createConnection(String url, Context context, int timeout) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        if (!(connection instanceof HttpsURLConnection)) {
            return null;
        }
        HttpsURLConnection https = (HttpsURLConnection) connection;
        try {
            https.setSSLSocketFactory(SecureSSLSocketFactory.getInstance(context));
        } catch (Exception e) {
            throw new IOException(e);
        }
        https.setConnectTimeout(timeout);
        https.setReadTimeout(timeout);
        https.setUseCaches(false);
        return https;
    }
}
