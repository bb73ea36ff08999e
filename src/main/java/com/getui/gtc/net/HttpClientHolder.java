/*
 * Holds one GtHttpClient shared by every fetcher in this package, built once when the class loads.
 * Each request passes first through a logging interceptor and then through a network-availability
 * check.
 */
package com.getui.gtc.net;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.base.http.GtHttpClient;
import com.getui.gtc.base.http.Interceptor;
import com.getui.gtc.base.http.LoggerInterceptor;
import com.getui.gtc.base.http.Response;
import com.getui.gtc.base.util.NetworkUtil;
import com.getui.gtc.i.log.LogUtils;

import java.io.IOException;

/**
 * Description: http client holder
 */
public final class HttpClientHolder {

    public static GtHttpClient client = new GtHttpClient.Builder()
            .addInterceptor(new LoggerInterceptor(LogUtils.LogHolder.getInstance().logger))
            .addInterceptor(new Interceptor() {
                // Throws IllegalStateException rather than IOException when no network is
                // available. The server-switching loops in ConfigFetcher and ServerReporter
                // therefore rethrow it instead of moving to another host.
                @Override
                public Response intercept(Chain chain) throws IOException {
                    if (!NetworkUtil
                            .isNetWorkAvailable(GtcProvider.context())) {
                        throw new IllegalStateException(StringFog.decrypt(""));
                    }
                    return chain.proceed(chain.request());
                }
            })
            .build();

}
