package com.igexin.engine.core.task;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TaskQueue<E extends PushTask> {

    private static final String TAG =
            StringFog.decrypt("");

    private static final boolean ASSERTIONS_OFF = true;

    private long lastWake;

    int sequence;

    final AtomicInteger sequenceCounter = new AtomicInteger(0);

    public final AtomicLong nextWakeTime = new AtomicLong(-1);

    TaskScheduler scheduler;

    final transient ReentrantLock lock = new ReentrantLock();
    final transient Condition notEmpty = lock.newCondition();

    final AtomicInteger waiting = new AtomicInteger(0);

    final TreeSet<E> queue;

    public TaskQueue(Comparator<? super E> comparator, TaskScheduler scheduler) {
        queue = new TreeSet<>(comparator);
        this.scheduler = scheduler;
    }

    private E peek() {
        E next;
        try {
            next = queue.first();
        } catch (NoSuchElementException e) {
            next = null;
        }
        return next;
    }

    E poll() {
        E first = peek();

        if (first == null) {
            return null;
        }

        if (queue.remove(first)) {
            return first;
        } else {
            return null;
        }
    }

    private E pollReady() {
        final ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            E next = peek();
            if (next == null) {
                return null;
            }
            long remaining = next.remaining(TimeUnit.MILLISECONDS);

            if (remaining > 0) {
                next.scheduleFlags |= 0x08000000;
            }
            else {
                next.scheduleFlags &= 0x40fffffe;
            }
            if (next.scheduleFlags < 0) {
                return null;
            }
            E e = poll();

            if (!ASSERTIONS_OFF && e == null) {
                throw new AssertionError();
            }
            if (!isEmpty()) {
                notEmpty.signalAll();
            }
            return e;

        } finally {
            reentrantLock.unlock();
        }
    }

    private boolean isEmpty() {
        final ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return queue.isEmpty();
        } finally {
            reentrantLock.unlock();
        }
    }

    private void clear() {
        queue.clear();
    }

    public final int reschedule(E task, long delay, TimeUnit unit) {
        final ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (queue.contains(task)) {
                queue.remove(task);
                task.triggerTime = System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(delay, unit);
                task.getClass().getSimpleName();
                task.hashCode();
                task.remaining(TimeUnit.SECONDS);
                return offer(task) ? 1 : -2;
            }
            else {
                return -1;
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public final E take() throws InterruptedException {
        final ReentrantLock reentrantLock = this.lock;
        reentrantLock.lockInterruptibly();
        try {
            while (true) {
                E nextTask = peek();
                if (nextTask == null) {
                    waiting.set(1);
                    sequence = 0;
                    notEmpty.await();
                } else {
                    long delay = nextTask.remaining(TimeUnit.NANOSECONDS);
                    boolean noDelay = nextTask.pending || nextTask.finished;
                    if (delay > 0) {
                        if (noDelay) {
                            break;
                        }
                        else {
                            nextTask.getClass().getSimpleName();
                            nextTask.hashCode();
                            TimeUnit.SECONDS.convert(delay, TimeUnit.NANOSECONDS);
                            nextWakeTime.set(nextTask.triggerTime);
                            PushLogger.log(
                                    StringFog.decrypt("") + scheduler.screenOn
                                    + StringFog.decrypt("")
                                            + nextTask.getClass().getName()
                                    + StringFog.decrypt("")
                                            + nextTask.hashCode());
                            if (scheduler.screenOn) {
                                scheduler.scheduleAlarm(nextTask.triggerTime);
                            }
                            notEmpty.awaitNanos(delay);
                        }
                    }
                    else {
                        break;
                    }
                }
            }
            E e = poll();

            if (!ASSERTIONS_OFF && e == null)
                throw new AssertionError();

            if (!isEmpty())
                notEmpty.signalAll();

            if (lastWake > 0) {
                long now = System.currentTimeMillis();
            }
            nextWakeTime.set(-1);
            return e;

        } finally {
            reentrantLock.unlock();
        }
    }

    public final boolean offer(E e) {
        if (e == null) return false;
        final ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            E first = peek();
            e.queueIndex =  ++sequence;

            if (!queue.add(e)) {
                e.queueIndex--;
                return false;
            }
            else
            {
                e.scheduleFlags++;
                e.scheduleFlags &= 0x40fffffe;
                if (first == null || queue.comparator().compare(e, first) < 0)
                    notEmpty.signalAll();
            }
            return true;
        } catch (Exception ex) {
            PushLogger.log(
                    StringFog.decrypt(""));
            return false;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final boolean removeByClass(Class c)
    {
        if (c == null)
        {
            return false;
        }

        final ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try
        {
            List<E> tobeRemove = new ArrayList<>();
            c.getName();
            for (E e : queue)
            {
                if (e.getClass() == c)
                {
                    tobeRemove.add(e);
                }
            }
            c.getName();
            tobeRemove.size();
            boolean b = queue.removeAll(tobeRemove);
        } finally
        {
            reentrantLock.unlock();
        }
        return true;
    }

    public final boolean update(E e)
    {
        final ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try
        {
            if (queue.contains(e))
            {
                boolean removed = queue.remove(e);
                if (removed)
                {
                    return offer(e);
                }
            }
        } finally
        {
            reentrantLock.unlock();
        }
        return false;
    }

    public final boolean remove(E task)
    {
        if (task == null) return false;
        final ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try
        {
            task.getClass().getName();

            boolean contains = queue.contains(task);
            if (contains) {
                boolean removed = queue.remove(task);
                if (removed) {
                    task.getClass().getName();
                    task.hashCode();
                    return true;
                }

            }
        } finally
        {
            reentrantLock.unlock();
        }
        return false;
    }

}
