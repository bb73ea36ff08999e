package com.igexin.engine.core.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.base.core.net.ConnectionTask;
import com.igexin.connection.ConnectionManager;
import com.igexin.base.core.task.api.Callback;
import com.igexin.base.core.task.api.Listener;
import com.igexin.base.core.task.api.TaskEvent;
import com.igexin.base.core.task.api.TaskHandler;
import com.igexin.push.check.DeviceInfo;
import com.igexin.push.dispatch.event.ConnectEvent;
import com.igexin.push.dispatch.event.DisconnectEvent;
import com.igexin.push.dispatch.packet.AckPacket;
import com.igexin.push.dispatch.packet.PriorityPacket;
import com.igexin.push.dispatch.packet.ResponsePacket;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class TaskScheduler extends BroadcastReceiver implements Comparator {

    static final byte STATE_UNSET = -1;
    static final byte STATE_IDLE = 0;
    static final byte STATE_ACTIVE = 1;
    static final byte STATE_WAITING = 2;
    static final byte STATE_MIN = -128;
    static final byte STATE_SEVEN = 7;

    public static final String LOG_ERROR_PREFIX = StringFog.decrypt("");
    public static final String TAG = TaskScheduler.class.getName();
    public static final long DEFAULT_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(2L);

    protected static final String ACTION_ALARM_ONE_PREFIX = StringFog.decrypt("");
    protected static final String ACTION_ALARM_TWO_PREFIX = StringFog.decrypt("");
    protected static final String ACTION_CHECK_PREFIX = StringFog.decrypt("");

    public boolean initialized;
    public volatile boolean screenOn;
    public Intent checkIntent;
    public String checkAction;
    public PowerManager powerManager;
    public AlarmManager alarmManager;
    public PendingIntent checkPendingIntent;
    final HashMap<Long, TaskHandler> handlerMap;
    final EventQueue eventQueue;
    public final TaskQueue<PushTask> taskQueue;
    public PendingIntent alarmPendingIntent;
    public Intent alarmIntent;
    volatile long lastAlarmTime;
    final ReentrantLock queueLock;
    public final DispatchThread dispatchThread;

    private static int compareTasks(PushTask stask1, PushTask stask2) {
        if (stask1.priority < stask2.priority) {
            return -1;
        }
        if (stask1.priority > stask2.priority) {
            return 1;
        }
        if (stask1.order > stask2.order) {
            return -1;
        }
        if (stask1.order < stask2.order) {
            return 1;
        }
        if (stask1.sequence < stask2.sequence) {
            return -1;
        }
        if (stask1.sequence > stask2.sequence) {
            return 1;
        }
        int i1 = stask1.hashCode();
        int i2 = stask2.hashCode();
        return i1 - i2;
    }

    private void cancelAlarm() {
        try {
            PendingIntent pi = this.alarmPendingIntent;
            if (pi != null) {
                this.alarmManager.cancel(pi);
            }
        } catch (Throwable ex) {
        }
    }

    private void setDispatchDelay(int delay, TimeUnit timeUnit) {
        this.dispatchThread.lastWorkTime = TimeUnit.MILLISECONDS.convert(delay, timeUnit);
    }

    public final void registerReceivers(Context context) {
        if (this.initialized) {
            return;
        }

        if (!DeviceInfo.isBlocked()) {
            this.powerManager = (PowerManager) context.getSystemService(StringFog.decrypt(""));
            this.screenOn = true;
            this.alarmManager = (AlarmManager) context.getSystemService(StringFog.decrypt(""));
            context.registerReceiver(this, new IntentFilter(ACTION_ALARM_ONE_PREFIX + context.getPackageName()));
            context.registerReceiver(this, new IntentFilter(ACTION_ALARM_TWO_PREFIX + context.getPackageName()));
            context.registerReceiver(this, new IntentFilter(StringFog.decrypt("")));
            context.registerReceiver(this, new IntentFilter(StringFog.decrypt("")));
            this.checkAction = ACTION_CHECK_PREFIX + context.getPackageName();
            context.registerReceiver(this, new IntentFilter(this.checkAction));
            this.alarmIntent = new Intent(ACTION_ALARM_ONE_PREFIX + context.getPackageName());
            this.alarmPendingIntent = PendingIntent.getBroadcast(context, this.hashCode(), this.alarmIntent, 0x8000000);
            hashCode();
            this.checkIntent = new Intent(this.checkAction);
            this.checkPendingIntent = PendingIntent.getBroadcast(context, this.hashCode() + 2, this.checkIntent, 0x8000000);
            hashCode();
        }

        this.dispatchThread.start();
        try {
            Thread.yield();
        } catch (Throwable ex) {
        }
        this.initialized = true;
    }

    private static boolean dispatchToHandler(TaskEvent event, TaskHandler handler) {
        boolean handled;
        int priority = event.getPriority();
        if (priority <= Integer.MIN_VALUE || priority >= 0) {
            if (priority < 0 || priority >= Integer.MAX_VALUE) {
                return false;
            }
            handled = handler.handle(event);
            return handled;
        }

        PushTask task = (PushTask) event;
        if (!task.cancelled) {
            handled = handler.handle(event);
        } else {
            handled = false;
        }
        if (handled) {
            task.onFinish();
        }
        return handled;
    }

    private boolean enqueueTask(PushTask task) {
        TaskQueue<PushTask> taskQueue = this.taskQueue;
        if (taskQueue != null && taskQueue.offer(task)) {
            return true;
        }
        return false;
    }

    private boolean scheduleTask(PushTask task, boolean sequenced, int type, long delayMillis, byte state, Object payload, Callback callback, int toId, Listener listener) {
        task.type = type;
        task.setState(state);
        task.payload = payload;
        task.callback = callback;
        task.setDelay(delayMillis, TimeUnit.MILLISECONDS);
        task.configure(toId, listener);
        return addTask(task, sequenced);
    }

    private boolean removeTasksByClass(Class clazz) {
        TaskQueue<PushTask> taskQueue = this.taskQueue;
        if (taskQueue != null && taskQueue.removeByClass(clazz)) {
            return true;
        }
        return false;
    }

    private boolean clearTasks() {
        TaskQueue<PushTask> taskQueue = this.taskQueue;
        if (taskQueue != null) {
            taskQueue.queue.clear();
            return true;
        }
        return false;
    }

    public final void scheduleAlarm(long alarmTime) {
        if (this.screenOn) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringFog.decrypt(""), Locale.getDefault());
            PushLogger.verbose(StringFog.decrypt("") + dateFormat.format(new Date(alarmTime)));
            if (alarmTime < 0) {
                alarmTime = System.currentTimeMillis() + DEFAULT_DELAY_MILLIS;
            }

            try {
                if (this.alarmPendingIntent == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT < 19) {
                    this.alarmManager.set(0, alarmTime, this.alarmPendingIntent);
                } else {
                    try {
                        AlarmManager alarmManager2 = this.alarmManager;
                        alarmManager2.setExact(0, alarmTime, this.alarmPendingIntent);
                    } catch (Throwable ex) {
                        this.alarmManager.set(0, alarmTime, this.alarmPendingIntent);
                    }
                }
            } catch (Throwable ex2) {
                PushLogger.verbose(LOG_ERROR_PREFIX + ex2.toString());
            }
        }
    }

    public final boolean addHandler(TaskHandler handler) {
        ReentrantLock lock = this.queueLock;
        lock.lock();
        try {
            if (!this.handlerMap.containsKey(Long.valueOf(handler.getId()))) {
                this.handlerMap.put(Long.valueOf(handler.getId()), handler);
                lock.unlock();
                return true;
            }
            lock.unlock();
            return false;

        } catch (Throwable ex) {
            try {
                PushLogger.verbose(StringFog.decrypt("") + ex.toString());
            } finally {
                lock.unlock();
            }
            return false;
        }
    }

    public final boolean addTask(PushTask task, boolean sequenced) {
        if (task.finished) {
            return false;
        }
        if (task.disabled) {
            return false;
        }

        task.getClass().getName();
        TaskQueue<PushTask> taskQueue = this.taskQueue;
        boolean isThrottled = false;
        if (((task instanceof ConnectionTask)
                && ((ConnectionTask) task).connector instanceof PriorityPacket)) {
            isThrottled = true;
        }
        boolean throttled = isThrottled;
        if (throttled) {
            task.order = sequenced ? Integer.MAX_VALUE : 0;
        } else {
            task.order = sequenced ? taskQueue.sequenceCounter.incrementAndGet() : 0;
        }
        return taskQueue.offer(task);
    }

    public final boolean executeTask(PushTask task, boolean sequenced, boolean synchronous) {
        if (task.stopped) {
            return false;
        }

        if (sequenced && !synchronous) {
            task.reset();
            try {
                task.run();
                task.complete();
            } catch (Exception ex) {
                task.cancelled = true;
                task.error = ex;
                task.recycle();
                task.onFailed();
                postEvent(task);
                interruptDispatch();
                return false;
            } finally {
                if (!task.cancelled) {
                    task.onFinish();
                }
            }
            return true;
        }

        return addTask(task, synchronous && sequenced);
    }

    public final boolean postEvent(Object event) {
        if (event == null) {
            return false;
        }

        event.getClass().getName();
        event.hashCode();
        try {
            if (event instanceof ResponsePacket) {
                event.getClass().getName();
                event.hashCode();
            }
        } catch (Exception ex) {
        }

        event.getClass().getName();
        event.hashCode();
        PushLogger.verbose(StringFog.decrypt("") + event.getClass().getName() + StringFog.decrypt("") + event.hashCode());

        if (!(event instanceof TaskEvent)) {
            throw new ClassCastException(StringFog.decrypt(""));
        }

        TaskEvent eventObj = (TaskEvent) event;
        if (eventObj.isDone()) {
            return false;
        }

        eventObj.setQueued(false);
        if (event instanceof ConnectEvent || event instanceof DisconnectEvent) {
            this.eventQueue.removeStale();
            PushLogger.verbose(StringFog.decrypt(""));
        }

        this.eventQueue.enqueue(eventObj);
        return true;
    }

    public final void scheduleCheckAlarm(long alarmTime) {
        if (DeviceInfo.isBlocked()) {
            return;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(StringFog.decrypt(""), Locale.getDefault());
        PushLogger.verbose(StringFog.decrypt("") + dateFormat.format(new Date(alarmTime)));

        if (alarmTime < 0L) {
            alarmTime = System.currentTimeMillis() + DEFAULT_DELAY_MILLIS;
        }

        try {
            if (Build.VERSION.SDK_INT < 19) {
                this.alarmManager.set(0, alarmTime, this.checkPendingIntent);
            } else {
                try {
                    AlarmManager alarmManager = this.alarmManager;
                    alarmManager.setExact(0, alarmTime, this.checkPendingIntent);
                } catch (Exception ex) {
                    this.alarmManager.set(0, alarmTime, this.checkPendingIntent);
                }
            }
        } catch (Throwable ex) {
        }
    }

    @Override
    public int compare(Object left, Object right) {
        PushTask stask1 = (PushTask) left;
        PushTask stask2 = (PushTask) right;
        if (stask1.priority < stask2.priority) {
            return -1;
        }
        if (stask1.priority > stask2.priority) {
            return 1;
        }
        if (stask1.order > stask2.order) {
            return -1;
        }
        if (stask1.order < stask2.order) {
            return 1;
        }
        if (stask1.sequence < stask2.sequence) {
            return -1;
        }
        if (stask1.sequence > stask2.sequence) {
            return 1;
        }
        int i1 = stask1.hashCode();
        int i2 = stask2.hashCode();
        return i1 - i2;
    }

    public final void cancelCheckAlarm() {
        try {
            PendingIntent pi = this.checkPendingIntent;
            if (pi != null) {
                this.alarmManager.cancel(pi);
            }
        } catch (Throwable ex) {
        }
    }

    protected final void interruptDispatch() {
        DispatchThread dispatchThread = this.dispatchThread;
        if (dispatchThread != null && !dispatchThread.isInterrupted()) {
            this.dispatchThread.interrupt();
        }
    }

    final void drainEventQueue() {
        while (!this.eventQueue.isEmpty()) {
            TaskEvent event = this.eventQueue.poll();
            if (event == null) {
                break;
            }

            event.setQueued(true);
            ReentrantLock lock = this.queueLock;
            lock.lock();
            boolean dispatched = false;
            try {
                if (!this.handlerMap.isEmpty()) {
                    long handlerId = event.getHandlerId();
                    if (handlerId != 0) {
                        TaskHandler taskHandler = this.handlerMap.get(handlerId);
                        if (taskHandler != null) {
                            dispatched = dispatchToHandler(event, taskHandler);
                        }
                    } else {
                        for (TaskHandler handler : this.handlerMap.values()) {
                            dispatched = dispatchToHandler(event, handler);
                            if (dispatched) {
                                break;
                            }
                        }
                    }
                }
            } catch (Throwable ex) {
                PushLogger.verbose(StringFog.decrypt("") + ex.toString());
            } finally {
                // Tasks nobody handled are still finished here.
                if (!dispatched) {
                    int priority = event.getPriority();
                    if (priority > Integer.MIN_VALUE && priority < 0) {
                        ((PushTask) event).onFinish();
                    }
                }
                lock.unlock();
            }

            if (event instanceof AckPacket) {
                this.eventQueue.clearPending();
                PushLogger.verbose(StringFog.decrypt(""));
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (StringFog.decrypt("").equals(intent.getAction())) {
            this.screenOn = true;
            PushLogger.verbose(StringFog.decrypt(""));
            if (this.taskQueue.nextWakeTime.get() > 0L) {
                scheduleAlarm(this.taskQueue.nextWakeTime.get());
            }
        } else if (StringFog.decrypt("").equals(intent.getAction())) {
            this.screenOn = false;
            PushLogger.verbose(StringFog.decrypt(""));
        } else if (intent.getAction().startsWith(ACTION_ALARM_ONE_PREFIX) || intent.getAction().startsWith(ACTION_ALARM_TWO_PREFIX)) {
            Calendar.getInstance().getTime().toLocaleString();
            PushLogger.verbose(StringFog.decrypt("") + this.screenOn);
            interruptDispatch();
        } else if (this.checkAction.equals(intent.getAction())) {
            Calendar cal = Calendar.getInstance();
            Log.i(TAG, StringFog.decrypt("") + cal.getTime().toLocaleString());
            PushLogger.verbose(StringFog.decrypt(""));
            try {
                PushLogger.verbose(StringFog.decrypt(""));
                ConnectionManager.getInstance().onDisconnected();
            } catch (Exception ex) {
            }
        }
    }

    protected TaskScheduler() {
        this.handlerMap = new HashMap(7);
        this.queueLock = new ReentrantLock();
        this.taskQueue = new TaskQueue<>(this, this);
        this.eventQueue = new EventQueue();
        this.initialized = false;
        this.dispatchThread = new DispatchThread();
        PushTask.scheduler = this;
    }


    final class WorkerPool {
        final BlockingQueue<PushTask> pendingTasks;
        final ReentrantLock poolLock;
        final HashMap<Integer, Worker> workersById;

        volatile int activeThreads;
        ThreadFactory threadFactory;
        volatile long keepAliveNanos;
        volatile int maxSize;
        volatile int coreSize;

        final class WorkerThreadFactory implements ThreadFactory {
            final AtomicInteger threadCount = new AtomicInteger(0);

            @Override
            public final Thread newThread(Runnable runnable) {
                return new Thread(runnable, StringFog.decrypt("") + threadCount.incrementAndGet());
            }
        }

        final class Worker implements Runnable {
            PushTask currentTask;
            volatile int affinity;
            volatile boolean finished;
            PushTask firstTask;
            final BlockingQueue<PushTask> localQueue;

            public Worker(PushTask firstTask) {
                this.firstTask = firstTask;
                this.localQueue = new LinkedBlockingQueue();
            }

            private void runTask(PushTask task) {
                if (this.affinity == 0) {
                    this.affinity = task.affinity;
                }

                for (boolean running = true; running; ) {
                    try {
                        task.run();
                        task.complete();
                    } catch (Exception ex) {
                        PushLogger.verbose(StringFog.decrypt("") + ex.toString());
                        task.cancelled = true;
                        task.error = ex;
                        task.onFailed();
                        task.recycle();
                        TaskScheduler.this.postEvent(task);
                        TaskScheduler.this.interruptDispatch();
                    } finally {
                        if (!task.cancelled) {
                            task.onFinish();
                        }
                        // Periodic tasks run again until disabled.
                        running = (!task.disabled && task.periodic) && task.priority != 0L;
                        task = running ? task : null;
                    }
                }
            }

            private PushTask pollTask() {
                PushTask task = null;
                while (this.affinity != 0) {
                    try {
                        task = this.localQueue.poll(WorkerPool.this.keepAliveNanos, TimeUnit.NANOSECONDS);
                        if (task != null) {
                            return task;
                        }
                        if (this.localQueue.isEmpty()) {
                            ReentrantLock lock = WorkerPool.this.poolLock;
                            lock.lock();
                            try {
                                if (!this.localQueue.isEmpty()) {
                                    continue;
                                }
                                WorkerPool.this.workersById.remove(Integer.valueOf(this.affinity));
                                this.affinity = 0;
                            } finally {
                                lock.unlock();
                            }
                            return null;
                        }
                    } catch (InterruptedException ex) {
                    }
                }
                return task;
            }

            private void clearLocal() {
                this.localQueue.clear();
                this.currentTask = null;
            }

            @Override
            public final void run() {
                boolean running = true;

                while (running) {
                    try {
                        PushTask task = this.firstTask;
                        this.firstTask = null;
                        while (true) {
                            if (task == null) {
                                task = pollTask();
                                if (task == null) {
                                    task = WorkerPool.this.takeTask();
                                    if (task == null) {
                                        break;
                                    }
                                }
                            }

                            this.currentTask = null;
                            if (this.affinity == 0) {
                                this.affinity = task.affinity;
                            }

                            boolean taskRunning = true;
                            while (taskRunning) {
                                try {
                                    task.run();
                                    task.complete();
                                } catch (Exception ex) {
                                    PushLogger.verbose(StringFog.decrypt("") + ex.toString());
                                    task.cancelled = true;
                                    task.error = ex;
                                    task.onFailed();
                                    task.recycle();
                                    TaskScheduler.this.postEvent(task);
                                    TaskScheduler.this.interruptDispatch();
                                } finally {
                                    if (!task.cancelled) {
                                        task.onFinish();
                                    }
                                    taskRunning = (!task.disabled && task.periodic) && task.priority != 0L;
                                }
                            }

                            this.currentTask = task;
                            task = null;
                        }
                    } catch (Exception ex) {
                        PushLogger.verbose(StringFog.decrypt("") + ex.toString());
                    } finally {
                        running = WorkerPool.this.releaseWorker(this);
                        if (!running) {
                            clearLocal();
                        }
                    }
                }
            }
        }

        private Thread createWorker(PushTask task) {
            Worker worker = new Worker(task);
            if (task != null && task.affinity != 0) {
                this.workersById.put(Integer.valueOf(task.affinity), worker);
            }
            Thread thread = this.threadFactory.newThread(worker);
            if (thread != null) {
                this.activeThreads++;
            }
            return thread;
        }

        final void startIdleWorker() {
            ReentrantLock lock = this.poolLock;
            lock.lock();
            Thread worker = null;
            try {
                int i = this.activeThreads;
                int max = Math.max(this.coreSize, 1);
                if (i < max && !this.pendingTasks.isEmpty()) {
                    worker = createWorker(null);
                }
            } finally {
                lock.unlock();
            }

            if (worker != null) {
                worker.start();
            }
        }

        final boolean startCoreWorker(PushTask task) {
            ReentrantLock lock = this.poolLock;
            lock.lock();
            Thread worker = null;
            try {
                if (this.activeThreads < this.coreSize) {
                    worker = createWorker(task);
                }
            } finally {
                lock.unlock();
            }

            if (worker == null) {
                return false;
            }
            worker.start();
            return true;
        }

        final boolean releaseWorker(Worker worker) {
            ReentrantLock lock2 = this.poolLock;
            lock2.lock();
            try {
                int i = this.activeThreads - 1;
                this.activeThreads = i;
                if (this.activeThreads == 0 && !this.pendingTasks.isEmpty()) {
                    Thread t2 = createWorker(null);
                    if (t2 != null) {
                        t2.start();
                    }
                } else if (!worker.localQueue.isEmpty()) {
                    return true;
                }
                this.workersById.remove(Integer.valueOf(worker.affinity));
                return false;
            } finally {
                lock2.unlock();
            }
        }

        final PushTask takeTask() {
            while (true) {
                try {
                    PushTask task = null;
                    task = this.activeThreads > this.coreSize ? this.pendingTasks.poll(this.keepAliveNanos, TimeUnit.NANOSECONDS) : this.pendingTasks.take();
                    if (task != null) {
                        return task;
                    }
                    if (this.pendingTasks.isEmpty()) {
                        return null;
                    }
                } catch (InterruptedException ex) {
                }
            }
        }

        private void submitTask(PushTask task) {
            if (this.activeThreads < this.coreSize) {
                if (startCoreWorker(task)) {
                    return;
                }
            }

            if (this.pendingTasks.offer(task)) {
                if (this.activeThreads == 0) {
                    startIdleWorker();
                    return;
                }
                return;
            }

            if (!startMaxWorker(task)) {
            }
        }

        final boolean startMaxWorker(PushTask task) {
            ReentrantLock lock = this.poolLock;
            lock.lock();
            Thread worker = null;
            try {
                if (this.activeThreads < this.maxSize) {
                    worker = createWorker(task);
                }
            } finally {
                lock.unlock();
            }
            if (worker == null) {
                return false;
            }
            worker.start();
            return true;
        }

        private void submitWithAffinity(PushTask task) {
            if (task.affinity != 0) {
                ReentrantLock lock = this.poolLock;
                lock.lock();
                try {
                    Worker worker = this.workersById.get(Integer.valueOf(task.affinity));
                    if (worker != null) {
                        worker.localQueue.offer(task);
                        return;
                    }
                } finally {
                    lock.unlock();
                }
            }

            if (this.activeThreads < this.coreSize) {
                if (startCoreWorker(task)) {
                    return;
                }
            }

            if (this.pendingTasks.offer(task)) {
                if (this.activeThreads == 0) {
                    startIdleWorker();
                    return;
                }
                return;
            }

            startMaxWorker(task);
        }

        public WorkerPool() {
            this.poolLock = new ReentrantLock();
            this.pendingTasks = new SynchronousQueue();
            this.workersById = new HashMap<Integer, Worker>();
            this.keepAliveNanos = TimeUnit.SECONDS.toNanos(60L);
            this.coreSize = 0;
            this.threadFactory = new WorkerThreadFactory();
            this.maxSize = Integer.MAX_VALUE;
        }
    }

    public final class DispatchThread extends Thread {
        long lastIdleTime;
        long lastWorkTime;
        WorkerPool pool;
        volatile boolean running = true;

        private void idle() {
        }

        @Override
        public final void run() {
            android.os.Process.setThreadPriority(-2);
            TaskQueue<PushTask> taskQueue = TaskScheduler.this.taskQueue;
            PushTask task = null;
            int i = 1;

            // -1 prepares the polled task, 0 runs it, 1 polls the queue, 2 drains pending events.
            while (this.running) {
                switch (i) {
                    case STATE_UNSET /* -1 */:
                        try {
                            task.reset();
                            task.getClass().getName();
                            task.hashCode();
                            boolean periodic = task.periodic;
                            long priority = task.priority;
                            if (task.isPooled()) {
                                if (this.pool == null) {
                                    this.pool = new WorkerPool();
                                }
                                task.getClass().getName();

                                WorkerPool pool = this.pool;
                                if (task.affinity != 0) {
                                    ReentrantLock lock = pool.poolLock;
                                    lock.lock();
                                    try {
                                        WorkerPool.Worker w = pool.workersById.get(Integer.valueOf(task.affinity));
                                        if (w != null) {
                                            w.localQueue.offer(task);
                                            task = null;
                                            i = 1;
                                            continue;
                                        }
                                    } finally {
                                        lock.unlock();
                                    }
                                }
                                if (pool.activeThreads < pool.coreSize && pool.startCoreWorker(task)) {
                                    task = null;
                                    i = 1;
                                    continue;
                                }
                                if (pool.pendingTasks.offer(task)) {
                                    if (pool.activeThreads == 0) {
                                        this.pool.startIdleWorker();
                                    }
                                    task = null;
                                    i = 1;
                                    continue;
                                }
                                this.pool.startMaxWorker(task);
                                task = null;
                                i = 1;
                                continue;
                            }
                            if (task.periodic && task.priority == 0L) {
                                PushLogger.verbose(StringFog.decrypt("") + task + StringFog.decrypt(""));
                                i = 1;
                                continue;
                            }
                        } catch (Exception ex) {
                            PushLogger.verbose(StringFog.decrypt("") + ex.toString());
                            i = 1;
                            continue;
                        }
                        // falls through to run the task here
                    case STATE_IDLE /* 0 */:
                        try {
                            task.run();
                            task.complete();
                        } catch (Exception ex) {
                            PushLogger.verbose(StringFog.decrypt("") + ex.toString());
                            task.cancelled = true;
                            task.error = ex;
                            task.onFailed();
                            task.recycle();
                            TaskScheduler.this.eventQueue.enqueue(task);
                        } finally {
                            TaskScheduler.this.drainEventQueue();
                            if (!task.cancelled) {
                                task.onFinish();
                            }
                            if (!task.disabled) {
                                if (!task.finished) {
                                    task.order = 0;
                                    taskQueue.offer(task);
                                }
                            }
                        }
                        task = null;
                        i = 1;
                        // falls through to poll the next task
                    case STATE_ACTIVE /* 1 */:
                        try {
                            task = taskQueue.take();
                            task.getClass().getSimpleName();
                        } catch (Exception e) {
                        }

                        if (task != null) {
                            boolean notDisabledOrStopped = (!task.disabled && !task.stopped);
                            if (notDisabledOrStopped) {
                                i = -1;
                            } else {
                                task = null;
                            }
                            continue;
                        }
                        TaskScheduler.this.drainEventQueue();
                        i = 1;
                        continue;
                    case STATE_WAITING /* 2 */:
                        TaskScheduler.this.drainEventQueue();
                        i = 1;
                        continue;
                    default:
                        continue;
                }
            }
            taskQueue.queue.clear();
            return;
        }

        public DispatchThread() {
            this.setName(StringFog.decrypt(""));
        }

    }
}
