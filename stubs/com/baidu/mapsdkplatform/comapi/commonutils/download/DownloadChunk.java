// Stand-in for the Baidu map SDK's download range (one thread's part of a file).
package com.baidu.mapsdkplatform.comapi.commonutils.download;

public class DownloadChunk {
    private final int mId;
    private long mStart;
    private long mEnd;

    public DownloadChunk(int id, long start, long end) {
        this.mId = id;
        this.mStart = start;
        this.mEnd = end;
    }

    public long getStart() {
        return mStart;
    }

    public long getEnd() {
        return mEnd;
    }

    public void setEnd(long end) {
        this.mEnd = end;
    }
}
