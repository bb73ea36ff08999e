package com.huawei.updatesdk.download;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.common.app.context.AppContextHolder;
import com.huawei.updatesdk.intent.SafeIntent;
import com.huawei.updatesdk.common.base.log.core.impl.Logger;
import com.huawei.updatesdk.framework.core.utils.FileUtils;
import com.huawei.updatesdk.core.callback.DownloadCallbackManager;
import com.huawei.updatesdk.core.task.DownloadTaskRegistry;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public class DownloadTask extends AsyncTask<Void, Void, Void> {
    private boolean cancelled = false;
    private DownloadInfo task;
    private HttpsURLConnection connection;
    private String savePath;
    private Handler handler = new ProgressHandler();

    public DownloadTask(DownloadInfo task) {
        this.task = task;
        if (!TextUtils.isEmpty(task.getPackageName())) {
            savePath = task.getPackageName();
        }
    }

    public void detachHandler() {
        handler = null;
    }

    // Message codes: 2 progress, 3 paused, 4 finished and verified, 5 failed.
    private void sendProgress(int progress, long total, String packageName, int msgTag) {
        DownloadInfo taskInfo = new DownloadInfo();
        taskInfo.setProgress(progress);
        taskInfo.setSize(total);
        taskInfo.setPackageName(packageName);
        Handler handler = this.handler;
        if (handler != null) {
            Message message = handler.obtainMessage(msgTag, taskInfo);
            handler.sendMessage(message);
        }
    }

    private void saveToFile(DownloadInfo taskInfo, String cacheDirectory) {
        boolean downSuccess = false;
        FileOutputStream fileOutputStream;
        if (taskInfo != null && !TextUtils.isEmpty(taskInfo.getUrl())) {
            String cacheFilePath = cacheDirectory + StringFog.decrypt("");
            File cacheFile = new File(cacheFilePath);

            fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(cacheFile);
                downSuccess = downloadContent(taskInfo, fileOutputStream, cacheFilePath);
                if (!downSuccess) {
                    FileUtils.deleteRecursively(new File(getCacheDirectory()));
                }
            } catch (FileNotFoundException e) {
                Logger.error(StringFog.decrypt(""), StringFog.decrypt("")
                        + e.toString());
                sendProgress(0, taskInfo.getSize(), this.savePath, 5);
                DownloadTaskRegistry.getTasks().remove(this);
            } catch (Exception e) {
                Logger.error(StringFog.decrypt(""), StringFog.decrypt("")
                        + e.toString());
            } finally {
                if (null != fileOutputStream) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        Logger.error(StringFog.decrypt(""),
                                StringFog.decrypt(""));
                    }
                }
            }
        }
    }

    private void closeStreams(InputStream inputStream, OutputStream outputStream) {
        if (null != inputStream) {
            try {
                inputStream.close();
            } catch (IOException e) {
                Logger.error(StringFog.decrypt(""),
                        StringFog.decrypt("")
                                + e.toString());
            }
        }

        if (null != outputStream) {
            try {
                outputStream.close();
            } catch (IOException e) {
                Logger.error(StringFog.decrypt(""),
                        StringFog.decrypt("")
                                + e.toString());
            }
        }

    }

    private boolean downloadContent(DownloadInfo taskInfo, OutputStream outputStream, String cacheFilePath) {
        long totalSize = -1;
        int alreadySize = 0;
        InputStream inputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        boolean downSuccess = false;

        try {
            // connect http.
            connection = HttpConnectionManager.getInstance().createConnection(taskInfo.getUrl());
            if (connection == null) {
                return false;
            }

            connection.connect();
            int responseCode = connection.getResponseCode();
            if (HttpURLConnection.HTTP_OK != responseCode && HttpURLConnection.HTTP_PARTIAL != responseCode) {
                return false;
            }
            // obtain the entity.
            totalSize = taskInfo.getSize();
            inputStream = new BufferedInputStream(connection.getInputStream(), 8192);
            bufferedOutputStream = new BufferedOutputStream(outputStream, 8192);
            // download package.
            byte[] buf = new byte[8192];
            int len;
            long curTime = 0;

            while ((len = inputStream.read(buf)) != -1) {
                bufferedOutputStream.write(buf, 0, len);
                alreadySize += len;

                if (Math.abs(System.currentTimeMillis() - curTime) > 1000) {
                    curTime = System.currentTimeMillis();
                    if (alreadySize == totalSize) {
                        continue;
                    }
                    sendProgress(alreadySize, totalSize, this.savePath, 2);
                }
            }

            closeStreams(inputStream, bufferedOutputStream);
            inputStream = null;
            bufferedOutputStream = null;
            if (alreadySize == totalSize && totalSize > 0 && !TextUtils.isEmpty(taskInfo.getHash())) {
                String fileHas = FileUtils.computeFileDigest(cacheFilePath, StringFog.decrypt(""));
                downSuccess = taskInfo.getHash().equalsIgnoreCase(fileHas);
            }
            if (downSuccess) {
                sendProgress(alreadySize, totalSize, this.savePath, 4);
            }
        } catch (Exception e) {
            Logger.error(StringFog.decrypt(""),
                    StringFog.decrypt("")
                            + e.toString());

        } finally {

            if (!downSuccess) {
                sendProgress(alreadySize, totalSize, this.savePath,
                        cancelled ? 3 : 5);
            }
            closeStreams(inputStream, bufferedOutputStream);
            DownloadTaskRegistry.getTasks().remove(this);
            disconnect();
        }
        return downSuccess;
    }

    private void disconnect() {
        if (this.connection != null) {
            this.connection.disconnect();
        }
    }

    private static String getCacheDirectory() {
        String cacheDir = AppContextHolder.getInstance().getCachePath();
        if (TextUtils.isEmpty(cacheDir)) {
            return "";
        }
        String downloadDir = cacheDir + StringFog.decrypt("");
        File folder = new File(downloadDir);
        if (folder.exists() || folder.mkdirs()) {
            return downloadDir;
        }
        return "";
    }

    @Override
    protected Void doInBackground(Void... params) {
        DownloadTaskRegistry.register(this);
        saveToFile(task, getCacheDirectory());
        return null;
    }

    public void cancel() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (connection != null) {
                    cancelled = true;
                    connection.disconnect();
                }
                FileUtils.deleteRecursively(new File(getCacheDirectory()));

            }
        }).start();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        cancel();
    }

    private static class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Object obj = msg.obj;
            if (!(obj instanceof DownloadInfo)) {
                return;
            }
            DownloadInfo taskInfo = (DownloadInfo) obj;
            Intent intent = new Intent();
            SafeIntent safeIntent = SafeIntent.of(intent);
            boolean exit = false;
            switch (msg.what) {
                case 2: {
                    // Download progress.
                    long total = taskInfo.getSize();
                    intent.putExtra(StringFog.decrypt(""), total);
                    long progress = taskInfo.getProgress();
                    intent.putExtra(StringFog.decrypt(""), progress);
                    DownloadCallbackManager.getInstance().notifyProgress(safeIntent);
                    break;
                }
                case 5:
                case 3: {
                    exit = true;
                    break;
                }
                case 4: {
                    ApkInstaller.install(AppContextHolder.getInstance().getContext(),
                            getCacheDirectory() + StringFog.decrypt(""),
                            taskInfo.getPackageName());
                    exit = true;
                    break;
                }
                default: {
                    break;
                }
            }
            if (exit) {
                // Report the final download status.
                Bundle localBundle = new Bundle();
                localBundle.putInt(StringFog.decrypt(""), msg.what);
                intent.putExtras(localBundle);
                DownloadCallbackManager.getInstance().notifyStatus(safeIntent);
            }
        }
    }
}
