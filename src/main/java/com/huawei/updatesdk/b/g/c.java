package com.huawei.updatesdk.b.g;

import com.taltevo.android.app.StringFog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class c {
    public static final ThreadPoolExecutor a = new ThreadPoolExecutor(
            2, 2, 10L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
            new a(StringFog.decrypt("")));

    public static final ThreadPoolExecutor b = new ThreadPoolExecutor(
            0, 2, 5L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
            new a(StringFog.decrypt("")));

    private static class a implements ThreadFactory {
        private String b;

        public a(String prefix) {
            this.b = prefix;
        }

        private final AtomicInteger a = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, b + StringFog.decrypt("") + a.incrementAndGet());
        }
    }
}
