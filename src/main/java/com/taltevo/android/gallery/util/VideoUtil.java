package com.taltevo.android.gallery.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

public class VideoUtil {

    private final Context mContext;

    public VideoUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    /** The first frame of the video (a local path or content uri), or null when it cannot be read. */
    public Bitmap getVideoThumbnail(String video) {
        if (video == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (video.startsWith("content:") || video.startsWith("file:")) {
                retriever.setDataSource(mContext, Uri.parse(video));
            } else {
                retriever.setDataSource(video);
            }
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | IOException ignored) {
                // already released
            }
        }
    }
}
