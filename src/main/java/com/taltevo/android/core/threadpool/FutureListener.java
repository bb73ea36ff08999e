package com.taltevo.android.core.threadpool;

public interface FutureListener<T> {
    void onFutureDone(Future<T> future);
}
