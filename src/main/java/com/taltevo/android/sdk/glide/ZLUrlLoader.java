package com.taltevo.android.sdk.glide;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.imageloader.ZLImageLoader;

import java.io.InputStream;

public class ZLUrlLoader<Data> implements ModelLoader<String, Data> {

    public static final int QUALITY_HIGH = 100;
    public static final int QUALITY_NORMAL = 85;
    public static final int QUALITY_LOW = 80;
    
    private final ModelLoader<Uri, Data> uriLoader;
    private static final String DATA_SCHEME_IMAGE = StringFog.decrypt("");

    public ZLUrlLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(String model, int width, int height,
                                        Options options) {
        Log.d(StringFog.decrypt(""), model);
        Uri uri = Uri.parse(model);
        Uri.Builder uriBuilder =uri.buildUpon();
        Log.d(StringFog.decrypt(""), uri.toString());
        // 判断网络
        ConnectivityManager manager = (ConnectivityManager) ZLImageLoader.get().getContext()
                .getSystemService(StringFog.decrypt(""));
        NetworkInfo info = manager.getActiveNetworkInfo();
        // 设置质量
        if(info != null && info.isAvailable() && info.isConnected()) {
            if(info.getType() == ConnectivityManager.TYPE_WIFI) {
                Log.d(StringFog.decrypt(""), StringFog.decrypt(""));
                uriBuilder.appendQueryParameter(StringFog.decrypt(""), String.valueOf(QUALITY_HIGH)).build();
            }else if(info.getType() == ConnectivityManager.TYPE_MOBILE) {
                Log.d(StringFog.decrypt(""), StringFog.decrypt(""));
                uriBuilder.appendQueryParameter(StringFog.decrypt(""), String.valueOf(QUALITY_NORMAL)).build();
            }
        }

        // 只对支持宽高的图片处理
        if(uri.getQueryParameter(StringFog.decrypt("")) != null && uri.getQueryParameter(StringFog.decrypt("")) != null) {

            int w = 0;
            int h = 0;

            try {
                w = Integer.parseInt(uri.getQueryParameter(StringFog.decrypt("")));
            }catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                h = Integer.parseInt(uri.getQueryParameter(StringFog.decrypt("")));
            }catch (NumberFormatException e) {
                e.printStackTrace();
            }

            Log.d(StringFog.decrypt(""), w+StringFog.decrypt("")+h);
            Log.d(StringFog.decrypt(""), width+StringFog.decrypt("")+height);

            // 判断图片宽度是否超过最大加载宽度
            int maxWidth = 750;

            if(w > maxWidth) {
                // 按最大宽度等比缩放加载
                uriBuilder.appendQueryParameter(StringFog.decrypt(""), String.valueOf(maxWidth))
                        .appendQueryParameter(StringFog.decrypt(""), String.valueOf(h * maxWidth / w));
            }else {
                // 宽度加载按需要宽度
                if(width != Target.SIZE_ORIGINAL && width < w) {
                    uriBuilder.appendQueryParameter(StringFog.decrypt(""), String.valueOf(width));
                }

                if(height != Target.SIZE_ORIGINAL && height < h) {
                    uriBuilder.appendQueryParameter(StringFog.decrypt(""), String.valueOf(height));
                }

            }

        }

        // 重置 url
        Uri loadUri = uriBuilder.build();
        Log.d(StringFog.decrypt(""), loadUri.toString());

        return uriLoader.buildLoadData(loadUri, width, height, options);
    }

    @Override
    public boolean handles(String model) {
        String host = Uri.parse(model).getHost();

        if(host != null) {
            Log.d(StringFog.decrypt(""), host);
        }

        return (model.startsWith(StringFog.decrypt("")) ||
                model.startsWith(StringFog.decrypt(""))) && host != null && host.endsWith(DATA_SCHEME_IMAGE);
    }

    public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ZLUrlLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

}
