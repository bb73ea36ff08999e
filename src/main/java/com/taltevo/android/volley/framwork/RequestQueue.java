package com.taltevo.android.volley.framwork;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a small pool of worker threads and posts their outcome to the main thread.
 * Requests that allow it are answered from the cache: first (isCacheFirst) or only when the
 * network fails.
 */
public class RequestQueue {
    private static final int THREADS = 4;

    private final Cache mCache;
    private final Network mNetwork;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Set<Request<?>> mCurrentRequests = new HashSet<>();
    private ExecutorService mExecutor;

    public RequestQueue(Cache cache, Network network) {
        mCache = cache;
        mNetwork = network;
    }

    public synchronized void start() {
        if (mExecutor != null) {
            return;
        }
        mExecutor = Executors.newFixedThreadPool(THREADS, runnable -> {
            Thread thread = new Thread(runnable, "volley-worker");
            thread.setDaemon(true);
            return thread;
        });
        mExecutor.execute(mCache::initialize);
    }

    /** Lets the requests already running finish, then ends the worker threads. */
    public synchronized void stop() {
        if (mExecutor != null) {
            mExecutor.shutdown();
            mExecutor = null;
        }
    }

    public Cache getCache() {
        return mCache;
    }

    public <T> Request<T> add(final Request<T> request) {
        request.setRequestQueue(this);
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        request.onQueued();
        ExecutorService executor;
        synchronized (this) {
            if (mExecutor == null) {
                start();
            }
            executor = mExecutor;
        }
        executor.execute(() -> perform(request));
        return request;
    }

    public void cancelAll(Object tag) {
        if (tag == null) {
            return;
        }
        List<Request<?>> toCancel = new ArrayList<>();
        synchronized (mCurrentRequests) {
            for (Request<?> request : mCurrentRequests) {
                if (tag.equals(request.getTag())) {
                    toCancel.add(request);
                }
            }
        }
        for (Request<?> request : toCancel) {
            request.cancel();
        }
    }

    void finish(Request<?> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.remove(request);
        }
    }

    private <T> void perform(final Request<T> request) {
        if (request.isCanceled()) {
            request.finish();
            return;
        }
        Response<T> response;
        Cache.Entry stored = request.shouldCache() ? mCache.get(request.getCacheKey()) : null;
        if (stored != null && request.isCacheFirst()) {
            response = request.parseNetworkResponse(new NetworkResponse(200, stored.data, null));
            if (response.isSuccess()) {
                deliver(request, response);
                return;
            }
        }
        try {
            NetworkResponse networkResponse = mNetwork.performRequest(request);
            response = request.parseNetworkResponse(networkResponse);
            if (response.isSuccess() && request.shouldCache() && request.shouldStore(response.result)) {
                mCache.put(request.getCacheKey(), new Cache.Entry(networkResponse.data, System.currentTimeMillis()));
            }
        } catch (VolleyError | RuntimeException failure) {
            VolleyError error = failure instanceof VolleyError ? (VolleyError) failure
                    : new VolleyError(failure.toString(), failure);
            response = Response.error(error);
            if (stored != null && !request.isCacheFirst() && !request.isIgnoreHistory()) {
                Response<T> fromHistory = request.parseNetworkResponse(new NetworkResponse(200, stored.data, null));
                if (fromHistory.isSuccess()) {
                    response = fromHistory;
                }
            }
        }
        deliver(request, response);
    }

    private <T> void deliver(final Request<T> request, final Response<T> response) {
        mMainHandler.post(() -> {
            try {
                if (!request.isCanceled()) {
                    if (response.isSuccess()) {
                        request.deliverResponse(response.result);
                    } else {
                        request.deliverError(response.error);
                    }
                }
            } finally {
                request.finish();
            }
        });
    }
}
