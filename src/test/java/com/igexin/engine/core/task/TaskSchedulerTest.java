package com.igexin.engine.core.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.igexin.b.a.b.TaskExecutor;
import com.igexin.push.task.Task;
import com.taltevo.android.push.ZlPushManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push core's scheduler, started by the app's push start, runs a task scheduled for later when it is due, once. */
@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {

    @Test
    public void aScheduledTaskRunsWhenDue() throws InterruptedException {
        ZlPushManager.init();
        CountDownLatch ran = new CountDownLatch(1);
        AtomicLong runs = new AtomicLong();
        Task task = new Task() {
            @Override
            public void runTask() {
                runs.incrementAndGet();
                ran.countDown();
            }
        };

        long start = System.nanoTime();
        task.scheduleIn(400, TimeUnit.MILLISECONDS);
        assertTrue(TaskExecutor.getInstance().execute(task, false));

        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(380));
        Thread.sleep(200);
        assertEquals(1, runs.get());
    }
}
