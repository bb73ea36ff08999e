package com.baidu.mapsdkplatform.comapi.commonutils.download;

import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comapi.commonutils.download.Downloader.DownloadListener;
import com.taltevo.android.app.StringFog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class DownloadTask implements Runnable {
    /**
     * 文件
     */
    private File mFile;

    /**
     * 下载链接
     */
    private String mUrl;
    /**
     * 下载区间
     */
    private DownloadChunk mChunk;

    private volatile boolean mFinished = false;

    private DownloadListener mListener;

    public DownloadTask(String url, File file, DownloadChunk chunk,
                        DownloadListener listener) {
        this.mUrl = url;
        this.mFile = file;
        this.mChunk = chunk;
        this.mListener = listener;
    }

    public boolean getFinished() {
        return mFinished;
    }

    @Override
    public void run() {
        HttpURLConnection urlConnection = null;
        InputStream in = null;
        RandomAccessFile raf = null;
        try {
            // 打开网络连接
            URL url = new URL(mUrl);
            // 打开绑定ssl的url连接
            if (HttpClient.isHttpsEnable) {
                urlConnection = (HttpsURLConnection) url.openConnection();
                ((HttpsURLConnection) urlConnection).setHostnameVerifier(new DefaultHostnameVerifier());
            } else {
                urlConnection = (HttpURLConnection) url.openConnection();
            }
            urlConnection.setRequestMethod(StringFog.decrypt(""));
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setRequestProperty(StringFog.decrypt(""),
                    StringFog.decrypt("") + mChunk.getStart() + StringFog.decrypt("")
                    + mChunk.getEnd());
            urlConnection.setRequestProperty(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            raf = new RandomAccessFile(mFile, StringFog.decrypt(""));
            raf.seek(mChunk.getStart());
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {// 响应部分数据
                byte[] buffer = new byte[1024 * 1024];
                // 读取网络数据流
                in = urlConnection.getInputStream();
                int len = 0;
                while ((len = in.read(buffer)) != -1) {
                    // 将下载的数据写入到文件中。
                    raf.write(buffer, 0, len);
                }
            } else {
                throw new IOException("Unexpected response code: " + responseCode);
            }
            mFinished = true;
        } catch (Exception e) {
            mFinished = false;
            mListener.onFailed(this);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }

                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mListener.onFinished(this);
    }

    static class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

    }

}
