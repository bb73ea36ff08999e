package com.taltevo.android.gallery;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves the pictures of a page (web addresses or local files) to files, through the app's
 * picture cache, so that pictures already seen are not fetched again.
 */
public class ImageLoader {

    private final Context mContext;

    /** @param count how many pictures the page holds (each is fetched when it is saved out) */
    public ImageLoader(Context context, int count) {
        mContext = context.getApplicationContext();
    }

    /**
     * Copies the picture to {@code filePath}. Blocks: call it off the main thread. Returns false
     * when it could not be had.
     */
    public boolean saveOut(String url, String filePath) {
        if (url == null || filePath == null) {
            return false;
        }
        File source;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            try {
                source = Glide.with(mContext).downloadOnly().load(url).submit().get();
            } catch (Exception e) {
                return false;
            }
        } else {
            source = new File(url.startsWith("file://") ? url.substring(7) : url);
        }
        if (source == null || !source.exists()) {
            return false;
        }
        File target = new File(filePath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
