package com.huawei.updatesdk.download;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.common.app.context.AppContextHolder;
import com.huawei.updatesdk.common.base.net.HttpsConnectionFactory;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;

public class HttpConnectionManager {
    private static volatile HttpConnectionManager instance;

    public static synchronized HttpConnectionManager getInstance() {
        if (instance == null) {
            instance = new HttpConnectionManager();
        }
        return instance;
    }

    public static String getCacheDirectory() {
        String cacheDir = AppContextHolder.getInstance().getCachePath();
        if (TextUtils.isEmpty(cacheDir)) {
            return "";
        }
        String downloadDir = cacheDir + StringFog.decrypt("");
        File foder = new File(downloadDir);
        if (foder.exists() || foder.mkdirs()) {
            return downloadDir;
        }
        return "";
    }

    public HttpsURLConnection createConnection(String downloadUrl)
            throws IOException, IllegalAccessException, KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, CertificateException {
        HttpsURLConnection httpsURLConnection =
                HttpsConnectionFactory.create(downloadUrl, AppContextHolder.getInstance().getContext());
        httpsURLConnection.setConnectTimeout(7000);
        httpsURLConnection.setReadTimeout(10000);
        httpsURLConnection.setUseCaches(false);
        httpsURLConnection.setDoInput(true);
        httpsURLConnection.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
        httpsURLConnection.setInstanceFollowRedirects(true);
        return httpsURLConnection;
    }
}
