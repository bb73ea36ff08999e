// Stand-in for Huawei HMS's "download canceled" exception.
package com.huawei.hms.availableupdate;

public class DownloadCanceledException extends Exception {
    public DownloadCanceledException(String message) {
        super(message);
    }
}
