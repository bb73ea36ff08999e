package com.taltevo.android.volley.vendor.tools;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An HttpEntity that reports, while it is written out, the share of totalSize written so far
 * (0 to 100).
 */
public class ProgressEntityWrapper extends HttpEntityWrapper {

    public interface ProgressListener {
        void progress(float percentage);
    }

    private final ProgressListener mListener;
    private final long mTotalSize;

    public ProgressEntityWrapper(HttpEntity entity, ProgressListener listener, long totalSize) {
        super(entity);
        mListener = listener;
        mTotalSize = totalSize;
    }

    @Override
    public void writeTo(OutputStream outStream) throws IOException {
        super.writeTo(new FilterOutputStream(outStream) {
            private long mWritten;

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
                advance(len);
            }

            @Override
            public void write(int b) throws IOException {
                out.write(b);
                advance(1);
            }

            private void advance(long count) {
                mWritten += count;
                if (mListener != null && mTotalSize > 0) {
                    mListener.progress(Math.min(100f, mWritten * 100f / mTotalSize));
                }
            }
        });
    }
}
