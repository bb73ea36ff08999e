// Stand-in for Getui GTC's HTTP client (its interceptors, and calls).
package com.getui.gtc.base.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GtHttpClient {
    private final List<Interceptor> mInterceptors;

    private GtHttpClient(Builder builder) {
        this.mInterceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
    }

    List<Interceptor> interceptors() {
        return mInterceptors;
    }

    public Call newCall(Request request) {
        return new Call(this, request);
    }

    public static class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public GtHttpClient build() {
            return new GtHttpClient(this);
        }
    }
}
