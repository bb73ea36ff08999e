package com.taltevo.android.sdk.track;

/** Settings of the tracking SDK. */
public class ZlTrackConfig {

    private String logFolderPath;

    public String getLogFolderPath() {
        return logFolderPath;
    }

    public void setLogFolderPath(String logFolderPath) {
        this.logFolderPath = logFolderPath;
    }
}
