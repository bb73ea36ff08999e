// Stand-in for Getui GTC's logging interceptor: logs each request URL and answer status.
package com.getui.gtc.base.http;

import com.getui.gtc.base.log.Logger;
import com.getui.gtc.net.Chain;

import java.io.IOException;

public class LoggerInterceptor implements Interceptor {
    private final Logger mLogger;

    public LoggerInterceptor(Logger logger) {
        this.mLogger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        mLogger.d("http request " + request.url());
        Response response = chain.proceed(request);
        mLogger.d("http response " + request.url() + " " + response.code());
        return response;
    }
}
