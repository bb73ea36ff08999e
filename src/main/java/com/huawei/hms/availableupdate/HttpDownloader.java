package com.huawei.hms.availableupdate;

import android.content.Context;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.IOUtils;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;

public class HttpDownloader implements Downloader {
    public HttpsURLConnection connection;

    // -1: idle or closed, 0: connection opened, 1: canceled
    public volatile int state = -1;

    /**
     * Cancels the download
     */
    @Override
    public void cancel() {
        state = 1;
    }

    /**
     * Closes the download and releases any system resources associated with it.
     */
    @Override
    public void close() {
        state = -1;
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * Start the download and write to the output stream.
     *
     * @param location   the download address
     * @param out        outputStream
     * @param start      start point
     * @param finish     end point
     * @param appContext context used to obtain the SSL socket factory
     * @return the HTTP response code, or -1 if no connection could be opened
     * @throws IOException IO exception
     * @throws DownloadCanceledException if the download was canceled
     */
    @Override
    public int download(String location, OutputStream out, int start, int finish, Context appContext)
            throws IOException, DownloadCanceledException {
        int responseCode;
        InputStream inputStream = null;

        try {
            openConnection2(location, appContext);
            if (connection == null) {
                HMSLog.i(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                return -1;
            }
            connection.setRequestMethod(StringFog.decrypt(""));
            if (start > 0) {
                connection.addRequestProperty(StringFog.decrypt(""), StringFog.decrypt("") + start + StringFog.decrypt("") + finish);
            }
            responseCode = connection.getResponseCode(); //response code
            if ((start > 0 && responseCode == 206) || (start <= 0 && responseCode == 200)) {
                inputStream = connection.getInputStream();
                copyStream(new BufferedInputStream(inputStream, 4096), out);
                out.flush();
            }
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
        return responseCode;
    }

    public final void openConnection2(String location, Context appContext) throws IOException {
        if (state == 0) {
            HMSLog.e(StringFog.decrypt(""),
                    StringFog.decrypt(""));
        }
        URLConnection urlConnection = new URL(location).openConnection();
        if (urlConnection == null) {
            HMSLog.i(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        if (urlConnection instanceof HttpsURLConnection) {
            connection = (HttpsURLConnection) urlConnection;
            // Use the secure SSL socket factory for the HTTPS connection
            try {
                SecureSSLSocketFactory secureSslSocketFactory = SecureSSLSocketFactory.getInstance(appContext);
                if (secureSslSocketFactory != null) {
                    connection.setSSLSocketFactory(secureSslSocketFactory);
                }
                connection.setSSLSocketFactory(secureSslSocketFactory);
            } catch (KeyManagementException | NoSuchAlgorithmException | IOException | CertificateException | KeyStoreException | IllegalArgumentException | IllegalAccessException e) {
                String throwString = "";
                throwString += StringFog.decrypt("") + e.getMessage();
                HMSLog.e(StringFog.decrypt(""), throwString);
                throw new IOException(StringFog.decrypt(""));
            }
        } else {
            HMSLog.i(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            connection = null;
            return;
        }

        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);
        state = 0;
    }

    public final void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException, DownloadCanceledException {
        int bytesRead;
        byte[] buffer = new byte[4096];
        do {
            bytesRead = inputStream.read(buffer);
            if (-1 == bytesRead) {
                return;
            }
            outputStream.write(buffer, 0, bytesRead);
        } while (state != 1);
        // The loop only ends here when the download was canceled
        throw new DownloadCanceledException(StringFog.decrypt(""));
    }
}
