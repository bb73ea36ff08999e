// Stand-in for Getui GTC's HTTP call: runs the interceptors, then the request over HttpURLConnection.
package com.getui.gtc.base.http;

import com.getui.gtc.net.Chain;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Call {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final GtHttpClient mClient;
    private final Request mRequest;

    Call(GtHttpClient client, Request request) {
        this.mClient = client;
        this.mRequest = request;
    }

    public Request request() {
        return mRequest;
    }

    public Response execute() throws IOException {
        List<Interceptor> interceptors = new ArrayList<>(mClient.interceptors());
        if (mRequest.cryptInterceptor() != null) {
            interceptors.add(mRequest.cryptInterceptor());
        }
        return new RealChain(interceptors, 0, mRequest).proceed(mRequest);
    }

    public void enqueue(final Callback callback) {
        EXECUTOR.execute(() -> {
            Response response;
            try {
                response = execute();
            } catch (Exception e) {
                callback.onFailure(this, e);
                return;
            }
            callback.onResponse(this, response);
        });
    }

    public interface Callback {
        void onFailure(Call call, Exception e);

        void onResponse(Call call, Response response);
    }

    private static final class RealChain implements Chain {
        private final List<Interceptor> mInterceptors;
        private final int mIndex;
        private final Request mRequest;

        RealChain(List<Interceptor> interceptors, int index, Request request) {
            this.mInterceptors = interceptors;
            this.mIndex = index;
            this.mRequest = request;
        }

        @Override
        public Request request() {
            return mRequest;
        }

        @Override
        public Response proceed(Request request) throws IOException {
            if (mIndex < mInterceptors.size()) {
                return mInterceptors.get(mIndex).intercept(new RealChain(mInterceptors, mIndex + 1, request));
            }
            return send(request);
        }

        private static Response send(Request request) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url()).openConnection();
            try {
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestMethod(request.method());
                RequestBody body = request.body();
                if (body != null) {
                    connection.setDoOutput(true);
                    if (body.contentType != null) {
                        connection.setRequestProperty("Content-Type", body.contentType.toString());
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.content);
                    }
                }
                int code = connection.getResponseCode();
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    try {
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            bytes.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                }
                return new Response(code, bytes.toByteArray());
            } finally {
                connection.disconnect();
            }
        }
    }
}
