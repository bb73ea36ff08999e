// Stand-in for Getui GTC's HTTP request (URL, method, body, its own crypto interceptor, tag).
package com.getui.gtc.base.http;

public class Request {
    private final String url;
    private final String method;
    private final RequestBody body;
    private final Interceptor cryptInterceptor;
    private final String tag;

    private Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method == null || builder.method.isEmpty() ? (builder.body == null ? "GET" : "POST") : builder.method;
        this.body = builder.body;
        this.cryptInterceptor = builder.cryptInterceptor;
        this.tag = builder.tag;
    }

    public String url() {
        return url;
    }

    String method() {
        return method;
    }

    RequestBody body() {
        return body;
    }

    Interceptor cryptInterceptor() {
        return cryptInterceptor;
    }

    public static class Builder {
        private String url;
        private String method;
        private RequestBody body;
        private Interceptor cryptInterceptor;
        private String tag;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder body(RequestBody body) {
            this.body = body;
            return this;
        }

        public Builder cryptInterceptor(Interceptor interceptor) {
            this.cryptInterceptor = interceptor;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
