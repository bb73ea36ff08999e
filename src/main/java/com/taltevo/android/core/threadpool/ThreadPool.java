package com.taltevo.android.core.threadpool;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Background jobs for the app. Waiting jobs run by priority (the int mode/flags; larger first,
 * then first come first served); a job's listener is called on the main thread unless asked
 * otherwise.
 */
public class ThreadPool {

    private static final String TAG = "ThreadPool";
    private static final int CORE_POOL_SIZE = 4;
    private static final int KEEP_ALIVE_SECONDS = 10;

    public interface Job<T> {
        T run(JobContext jc);
    }

    public interface JobContext {
        boolean isCancelled();
    }

    public interface JobListener<T> extends FutureListener<T> {
    }

    private final ThreadPoolExecutor mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final AtomicLong mSequence = new AtomicLong();

    public ThreadPool() {
        this(CORE_POOL_SIZE);
    }

    public ThreadPool(int poolSize) {
        mExecutor = new ThreadPoolExecutor(poolSize, poolSize, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), new PoolThreadFactory());
        mExecutor.allowCoreThreadTimeOut(true);
    }

    public <T> Future<T> submit(Job<T> job) {
        return submit(job, null);
    }

    public <T> Future<T> submit(Job<T> job, FutureListener<T> listener) {
        return submit(job, listener, true);
    }

    public <T> Future<T> submit(Job<T> job, FutureListener<T> listener, boolean callbackOnUiThread) {
        return submit(job, listener, callbackOnUiThread, 0);
    }

    public <T> Future<T> submit(Job<T> job, FutureListener<T> listener, boolean callbackOnUiThread, int mode) {
        Worker<T> worker = new Worker<>(job, listener, callbackOnUiThread, mode, mSequence.getAndIncrement());
        mExecutor.execute(worker);
        return worker;
    }

    private class Worker<T> implements Runnable, Future<T>, JobContext, Comparable<Worker<?>> {
        private final Job<T> mJob;
        private final FutureListener<T> mListener;
        private final boolean mCallbackOnUiThread;
        private final long mSequence;
        private volatile int mMode;
        private volatile boolean mCancelled;
        private boolean mDone;
        private boolean mStarted;
        private T mResult;

        Worker(Job<T> job, FutureListener<T> listener, boolean callbackOnUiThread, int mode, long sequence) {
            mJob = job;
            mListener = listener;
            mCallbackOnUiThread = callbackOnUiThread;
            mMode = mode;
            mSequence = sequence;
        }

        @Override
        public void run() {
            synchronized (this) {
                if (mDone) {
                    return;
                }
                mStarted = true;
            }
            T result = null;
            if (!mCancelled) {
                try {
                    result = mJob.run(this);
                } catch (Throwable t) {
                    Log.w(TAG, "Exception in running a job", t);
                }
            }
            finish(result);
        }

        private void finish(T result) {
            synchronized (this) {
                mResult = result;
                mDone = true;
                notifyAll();
            }
            if (mListener == null) {
                return;
            }
            if (mCallbackOnUiThread && Looper.myLooper() != Looper.getMainLooper()) {
                mMainHandler.post(() -> mListener.onFutureDone(this));
            } else {
                mListener.onFutureDone(this);
            }
        }

        @Override
        public void cancel() {
            boolean removed;
            synchronized (this) {
                if (mDone || mCancelled) {
                    return;
                }
                mCancelled = true;
                removed = !mStarted && mExecutor.getQueue().remove(this);
            }
            if (removed) {
                finish(null);
            }
        }

        @Override
        public boolean isCancelled() {
            return mCancelled;
        }

        @Override
        public synchronized boolean isDone() {
            return mDone;
        }

        @Override
        public synchronized T get() {
            while (!mDone) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            return mResult;
        }

        @Override
        public void addFlag(int flag) {
            changeMode(mMode | flag);
        }

        @Override
        public void removeFlag(int flag) {
            changeMode(mMode & ~flag);
        }

        private synchronized void changeMode(int mode) {
            if (mode == mMode) {
                return;
            }
            // a waiting job takes its new place in the queue
            if (!mStarted && mExecutor.getQueue().remove(this)) {
                mMode = mode;
                mExecutor.getQueue().add(this);
            } else {
                mMode = mode;
            }
        }

        @Override
        public int compareTo(Worker<?> other) {
            if (mMode != other.mMode) {
                return mMode > other.mMode ? -1 : 1;
            }
            return Long.compare(mSequence, other.mSequence);
        }
    }

    private static class PoolThreadFactory implements ThreadFactory {
        private final AtomicInteger mCount = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "thread-pool-" + mCount.incrementAndGet());
            thread.setPriority(Thread.NORM_PRIORITY - 1);
            return thread;
        }
    }
}
