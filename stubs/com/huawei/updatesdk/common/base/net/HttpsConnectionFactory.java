// Stand-in for Huawei update SDK's HTTPS connection maker (with the secure socket factory).
package com.huawei.updatesdk.common.base.net;

import android.content.Context;

import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;

public class HttpsConnectionFactory {
    public static HttpsURLConnection create(String url, Context context) throws IOException, IllegalAccessException,
            KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        URLConnection connection = new URL(url).openConnection();
        if (!(connection instanceof HttpsURLConnection)) {
            throw new IOException("not an https url: " + url);
        }
        HttpsURLConnection https = (HttpsURLConnection) connection;
        https.setSSLSocketFactory(SecureSSLSocketFactory.getInstance(context));
        return https;
    }
}
