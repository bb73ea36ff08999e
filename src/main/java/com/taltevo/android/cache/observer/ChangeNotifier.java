package com.taltevo.android.cache.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/** Tells a listener, on the main thread, when the cache behind any of its URIs changes. */
public class ChangeNotifier {

    public interface ContentListener {
        void onContentDirty(Uri uri);
    }

    private final Context mContext;
    private final Uri[] mUris;
    private final ContentListener mListener;
    private final ContentObserver mObserver;
    private boolean mRegistered;

    public ChangeNotifier(Context context, Uri uri, ContentListener listener) {
        this(context, new Uri[]{uri}, listener);
    }

    public ChangeNotifier(Context context, Uri[] uris, ContentListener listener) {
        mContext = context.getApplicationContext();
        mUris = uris;
        mListener = listener;
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                if (mListener != null) {
                    mListener.onContentDirty(uri != null ? baseUri(uri) : mUris[0]);
                }
            }
        };
    }

    public ChangeNotifier register() {
        if (!mRegistered) {
            for (Uri uri : mUris) {
                mContext.getContentResolver().registerContentObserver(uri, true, mObserver);
            }
            mRegistered = true;
        }
        return this;
    }

    public void unregister() {
        if (mRegistered) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
            mRegistered = false;
        }
    }

    /** The registered URI the changed one lies under (listeners compare against those). */
    private Uri baseUri(Uri changed) {
        for (Uri uri : mUris) {
            if (changed.toString().startsWith(uri.toString())) {
                return uri;
            }
        }
        return changed;
    }
}
