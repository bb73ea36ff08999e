// Stand-in for Huawei HMS's update downloader interface.
package com.huawei.hms.availableupdate;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;

public interface Downloader {
    void cancel();

    void close();

    int download(String location, OutputStream out, int start, int finish, Context appContext)
            throws IOException, DownloadCanceledException;
}
