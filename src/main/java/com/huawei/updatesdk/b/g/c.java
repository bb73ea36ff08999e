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
            new NamedThreadFactory(StringFog.decrypt("")));

    public static final ThreadPoolExecutor b = new ThreadPoolExecutor(
            0, 2, 5L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory(StringFog.decrypt("")));

    private static class NamedThreadFactory implements ThreadFactory {
        private String prefix;

        public NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        private final AtomicInteger threadCount = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, prefix + StringFog.decrypt("") + threadCount.incrementAndGet());
        }
    }
}
