package com.baidu.mapsdkplatform.comapi.commonutils.download;

import android.text.TextUtils;

import com.baidu.mapapi.http.HttpClient;
import com.taltevo.android.app.StringFog;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class Downloader {
    private DownloadCallback callback;
    private int threadCount = 1; // 下载线程数
    private List<DownloadTask> pendingTasks = new LinkedList<DownloadTask>(); // 未完成的下载任务

    private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * 打开网络连接
     */
    private HttpURLConnection openConnection(String url) {
        try {
            URL myurl = new URL(url);
            HttpURLConnection connection = null;
            if (HttpClient.isHttpsEnable) {
                connection = (HttpsURLConnection) myurl.openConnection();
                ((HttpsURLConnection) connection).setHostnameVerifier(new DefaultHostnameVerifier());
            } else {
                connection = (HttpURLConnection) myurl.openConnection();
            }
            connection.setConnectTimeout(5 * 1000);
            connection.setRequestMethod(StringFog.decrypt(""));
            connection.connect();

            return connection;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建任务
     */
    private void createTasks(String url, File file, int blockSize, int bytes) {
        if (TextUtils.isEmpty(url) || file == null || blockSize <= 0 || bytes <= 0) {
            return;
        }

        for (int i = 0; i < threadCount; i++) {
            DownloadChunk chunk = new DownloadChunk(i, i * blockSize, (i + 1)
                    * blockSize - 1);

            // 如果是最后一个无法整除的情况。
            if (i == threadCount - 1) {
                chunk.setEnd(bytes);
            }

            DownloadTask task = new DownloadTask(url, file,
                    chunk, new FileCompletionListener(file));
            synchronized (Downloader.this) {
                if (pendingTasks != null) {
                    pendingTasks.add(task);
                }
            }

            if (executor != null && !executor.isShutdown()) {
                executor.submit(task);
            }
        }
    }

    private void prepareFile(String url, String dir, String name) {
        File save = new File(dir);
        if (!save.exists()) {
            boolean result = save.mkdirs();
            if (!result) {
                return;
            }
        }

        HttpURLConnection connection = openConnection(url);
        if (connection == null) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }

        int length = 0;
        File file = null;
        try {
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                length = connection.getContentLength();
                if (length <= 0) {
                    throw new RuntimeException(StringFog.decrypt(""));
                }

                if (name == null) {
                    String headerContent = connection
                            .getHeaderField(StringFog.decrypt(""));
                    if (headerContent == null || headerContent.length() == 0) {
                        return;
                    }

                    name = headerContent.substring(headerContent
                            .indexOf(StringFog.decrypt("")) + 9);
                    name = URLDecoder.decode(name, StringFog.decrypt(""));
                    if (name == null || name.length() == 0) {
                        return;
                    }
                }
                file = new File(save, name);
                RandomAccessFile raf = new RandomAccessFile(file, StringFog.decrypt(""));
                raf.setLength(length);
                raf.close();

                connection.disconnect();
            } else {
                throw new RuntimeException(StringFog.decrypt(""));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }

        int range = length % threadCount == 0 ? length / threadCount :
                length / threadCount + 1;
        createTasks(url, file, range, length);
    }

    public void download(String url, String savePath, String name, int threadCount, DownloadCallback callback) {
        if (threadCount <= 0 || TextUtils.isEmpty(url)
                || TextUtils.isEmpty(savePath) || TextUtils.isEmpty(name)) {
            return;
        }
        this.threadCount = threadCount;
        this.callback = callback;
        prepareFile(url, savePath, name);
    }

    static class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

    }

    private class FileCompletionListener implements DownloadListener {
        private File mFile;

        private FileCompletionListener(File file) {
            this.mFile = file;
        }

        @Override
        public void onFinished(DownloadTask task) {
            synchronized (Downloader.this) {
                if (pendingTasks == null || pendingTasks.size() == 0
                        || task == null) {
                    return;
                }

                if (task.getFinished() && pendingTasks != null) {
                    pendingTasks.remove(task);
                    if (pendingTasks.size() == 0) {
                        callback.onComplete(mFile);
                    }
                }
            }
        }

        @Override
        public void onFailed(DownloadTask task) {
            synchronized (Downloader.this) {
                if (pendingTasks == null || pendingTasks.size() == 0
                        || task == null) {
                    return;
                }

                pendingTasks.clear();
                if (callback != null) {
                    callback.onFailed();
                }
            }
        }
    }

    public interface DownloadCallback {
        void onComplete(File file);

        void onFailed();
    }

    public interface DownloadListener {
        void onFinished(DownloadTask task);

        void onFailed(DownloadTask task);
    }
}
