package com.taltevo.android.support.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.taltevo.android.utils.Utils;

import java.util.Locale;

/**
 * Notices a screenshot (e.g. of a door key's QR code): a new picture in the media store, added
 * within the last seconds, whose name or folder says "screenshot".
 */
public class ScreenshotDetector {

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private static final long MAX_AGE_SECONDS = 10;
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screencapture", "截屏", "截图"};

    private final Context mContext;
    private final ContentObserver mObserver;
    private OnScreenShotListener mListener;
    private boolean mListening;
    private String mLastPath;

    private ScreenshotDetector(Context context) {
        mContext = context.getApplicationContext();
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkNewest();
            }
        };
    }

    public static ScreenshotDetector newInstance(Context context) {
        return new ScreenshotDetector(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        if (!mListening) {
            mContext.getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mObserver);
            mListening = true;
        }
    }

    public void stopListen() {
        if (mListening) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
            mListening = false;
        }
    }

    @SuppressWarnings("deprecation")
    void checkNewest() {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            String name = cursor.getString(1);
            long added = cursor.getLong(2);
            String text = ((path == null ? "" : path) + " " + (name == null ? "" : name)).toLowerCase(Locale.ROOT);
            long now = System.currentTimeMillis() / 1000;
            if (now - added > MAX_AGE_SECONDS || text.equals(mLastPath)) {
                return;
            }
            for (String keyword : KEYWORDS) {
                if (text.contains(keyword)) {
                    mLastPath = text;
                    if (mListener != null) {
                        mListener.onShot(path);
                    }
                    return;
                }
            }
        } catch (SecurityException e) {
            // no permission to read the pictures: nothing to notice
        } finally {
            Utils.close(cursor);
        }
    }
}
