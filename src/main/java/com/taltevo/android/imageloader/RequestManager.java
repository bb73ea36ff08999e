package com.taltevo.android.imageloader;

import android.app.ActivityManager;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserSystemInfoMMKV;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.app.UserSystemInfoChangedEvent;
import com.taltevo.android.volley.framwork.Cache;
import com.taltevo.android.volley.framwork.RequestQueue;
import com.taltevo.android.volley.framwork.toolbox.BasicNetwork;
import com.taltevo.android.volley.framwork.toolbox.DiskBasedCache;
import com.taltevo.android.volley.framwork.toolbox.ImageLoader;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.framwork.toolbox.OkHttpStack;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.VolleyUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestManager {

    private static final String TAG = "RequestManager";

    private static ImageLoader sImageLoader;
    private static RequestQueue sRequestQueue;
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    private static final int MEM_CACHE_SIZE = memCacheSize();

    // the service's name is hidden (StringFog), so the system may answer null: then a common memory class (64 MB)
    private static int memCacheSize() {
        ActivityManager am = (ActivityManager) TaltevoApp.getContext().getSystemService(StringFog.decrypt(""));
        return ((am == null ? 64 : am.getMemoryClass()) * 1024 * 1024) / 3;
    }

    private static BitmapLruCache sBitmapLruCache;
    private static List<String> sIgnoreUrlCacheKeyParameters;

    private static Subscriber mSubscriber;

    private static void initIgnoreUrlCacheKeyParameters() {
        sIgnoreUrlCacheKeyParameters = UserSystemInfoMMKV.getIgnoreParameters();
        if (sImageLoader != null) {
            sImageLoader.setIgnoreCacheUrlParams(sIgnoreUrlCacheKeyParameters);
        }
    }

    public static synchronized ImageLoader getImageLoader() {
        if (sImageLoader == null) {
            try {
                File dir = TaltevoApp.getContext().getExternalCacheDir();
                if (dir == null) {
                    ELog.w(TAG, StringFog.decrypt(""));
                    return null;
                }
                File diskCacheDir = new File(dir, StringFog.decrypt(""));
                ELog.d(TAG, StringFog.decrypt("") + diskCacheDir.getPath());
                ELog.d(TAG, StringFog.decrypt("") + (MEM_CACHE_SIZE / (1024 * 1024)));
                if (!diskCacheDir.isDirectory()) {
                    diskCacheDir.delete();
                }
                diskCacheDir.mkdirs();
                Cache diskCache = new DiskBasedCache(diskCacheDir, DISK_CACHE_SIZE);
                BasicNetwork network = new BasicNetwork(new OkHttpStack());
                sRequestQueue = new RequestQueue(diskCache, network);
                sRequestQueue.start();

                sBitmapLruCache = new BitmapLruCache(MEM_CACHE_SIZE);
                sImageLoader = new ImageLoader(sRequestQueue, sBitmapLruCache);
            } catch (Exception e) {
                e.printStackTrace();
            }

            initIgnoreUrlCacheKeyParameters();

            if (mSubscriber == null) {
                mSubscriber = new Subscriber();
            }

            if (!EventBus.getDefault().isRegistered(mSubscriber)) {
                EventBus.getDefault().register(mSubscriber);
            }
        }
        return sImageLoader;
    }

    public static void cancelAll(Object tag) {
        if (sRequestQueue == null) {
            return;
        }
        sRequestQueue.cancelAll(tag);
    }

    public static void clearCache() {
        if (sBitmapLruCache != null) {
            sBitmapLruCache.trimToSize(0);
        }
    }

    public static void applyPortrait(NetworkImageView imageView, String url) {
        applyPortrait(imageView, 0, com.taltevo.android.R.drawable.bg_default_grey, url);
    }

    public static void applyPortrait(NetworkImageView imageView, int defaultImageResId, String url) {
        applyPortrait(imageView, 0, defaultImageResId, url);
    }

    public static void applyPortrait(NetworkImageView imageView, int backgroundColorResId, int defaultImageResId, String url) {
        applyPortrait(imageView, backgroundColorResId, defaultImageResId, defaultImageResId, url);
    }

    public static void applyPortrait(NetworkImageView imageView, int backgroundColorResId, int defaultImageResId, int errorImageResId, String url) {
        if (imageView == null) {
            return;
        }
        if (backgroundColorResId != 0) {
            imageView.setBackgroundColor(ContextCompat.getColor(TaltevoApp.getContext(), backgroundColorResId));
        } else {
            imageView.setBackgroundDrawable(null);
        }
        ImageLoader imageLoader = getImageLoader();
        if (imageLoader == null) {
            return;
        }
        imageView.setDefaultImageResId(defaultImageResId);
        imageView.setErrorImageResId(errorImageResId);
        imageView.setImageUrl(url, imageLoader);
    }

    public static void cache(String url) {
        ImageLoader imageLoader = getImageLoader();
        if (imageLoader == null) {
            return;
        }
        imageLoader.get(url, null);
    }

    public static Bitmap fromCache(String imageUrl) {
        ImageLoader imageLoader = getImageLoader();
        if (imageLoader == null) {
            return null;
        }
        return imageLoader.fromCacheOnly(imageUrl);
    }

    public static byte[] fromDiskCache(String imageUrl) {
        String key = VolleyUtils.ignoreCacheUrlParams(imageUrl, sIgnoreUrlCacheKeyParameters);
        Cache.Entry entry = RestRequestManager.mRequestQueue.getCache().get(key);
        if (entry == null) {
            return null;
        }
        return entry.data;
    }

    public static class Subscriber {
        /**
         * 忽略imageUrl后缀的参数
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onUserSystemInfoChanged(UserSystemInfoChangedEvent event) {
            initIgnoreUrlCacheKeyParameters();
        }
    }
}
