package com.igexin.engine.core.task;

import android.os.PowerManager;

import com.taltevo.android.app.StringFog;
import com.igexin.engine.core.task.api.Resettable;
import com.igexin.engine.core.task.api.TaskContext;
import com.igexin.engine.core.task.api.TaskExecutor;
import com.igexin.engine.core.task.api.TaskLifecycle;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public abstract class PushTask extends TaskBase implements Resettable, TaskLifecycle {

    protected static TaskScheduler scheduler;

    PowerManager.WakeLock wakeLock;

    // Low nibble: current count, high nibble: limit
    private byte stateBits;

    protected volatile boolean pending;

    protected volatile boolean running;

    protected volatile boolean failed;

    protected volatile boolean finished;

    protected volatile boolean sticky;

    protected volatile boolean cancelRequested;

    protected volatile boolean completed;

    protected volatile boolean repeating;

    protected volatile boolean interrupted;

    protected volatile boolean periodic;

    protected volatile boolean timedOut;

    public Exception error;

    protected TaskContext owner;

    protected Thread thread;

    public long lastRunTime;

    protected volatile long triggerTime;

    int scheduleFlags;

    public TaskExecutor groupExecutor;

    public int groupId;

    protected final ReentrantLock lock;

    protected final Condition condition;

    public Object result;

    public int priority;

    public int state;

    public int mode;

    volatile int queueIndex;

    private int getStateCount()
    {
        return this.stateBits & 0xF;
    }

    private boolean isStateExceeded()
    {
        return this.stateBits >> 4 > getStateCount();
    }

    public abstract void execute();

    protected abstract void cleanup();

    private Thread getThread()
    {
        return this.thread;
    }

    private static void noop() {}

    @Override
    public void onStart()
    {
        this.thread = Thread.currentThread();
        this.running = true;
        getClass().getName();
        hashCode();
        this.thread.getName();
    }

    private void markFinished() {
        this.finished = true;
    }

    @Override
    public void onFinish() {
        if ((this.pending) || (this.finished)) {
            clear();
        }
    }

    @Override
    public void onCancel() {
        this.cancelRequested = true;
    }

    private Object getResult() {
        return this.result;
    }

    private TaskContext getOwner() {
        return this.owner;
    }

    public final void markPending() {
        this.pending = true;
    }

    private void resetAndSchedule(int delay, TimeUnit timeUnit) {
        reset();
        this.scheduleIn(delay, timeUnit);
    }

    private void setLastRunTime(long val) {
        this.lastRunTime = val;
    }

    private void setWakeLock(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    private boolean completeWith(Object result) {
        if (!pending) {
            return false;
        }
        running = false;
        finished = false;
        pending = false;
        this.result = result;
        return true;
    }

    void setState(int newState) {
        if (newState != state) {
            state = newState;
            scheduler.taskQueue.update(this);
        }
    }

    private void setResult(Object result) {
        this.result = result;
    }

    private ReentrantLock getLock() {
        return (ReentrantLock) Objects.requireNonNull(this.lock);
    }

    private PowerManager.WakeLock getWakeLock() {
        return this.wakeLock;
    }

    private void markRun() {
        lastRunTime = System.currentTimeMillis();
    }

    public final boolean isCompleted() {
        return this.completed;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    private boolean isTimedOut() {
        return this.timedOut;
    }

    private int updateFlags() {
        long remaining = this.remaining(TimeUnit.MILLISECONDS);
        return
                this.scheduleFlags = remaining > 0 ? this.scheduleFlags | 0x08000000 : this.scheduleFlags & 0x40fffffe;
    }

    private void incrementFlags() {
        this.scheduleFlags = (this.scheduleFlags + 1) & 0x40fffffe;
    }

    private long remainingMillis()
    {
        return triggerTime - System.currentTimeMillis();
    }

    private boolean isRunning() {
        return this.running;
    }

    private boolean isFailed() {
        return failed;
    }

    private boolean isPending() {
        return pending;
    }

    private boolean isSticky() {
        return sticky;
    }

    private boolean isDispatched() {
        return cancelRequested;
    }

    void reset() {
        this.timedOut = false;
        this.error = null;
        this.triggerTime = 0;
        byte bits = this.stateBits;
        // Increments the low-nibble count, saturating at 15
        this.stateBits = (byte) (bits + (((bits & 15) < 15) ? 1 : 0));
        this.pending = false;
        this.running = false;
        this.cancelRequested = false;
    }

    protected final void checkOwner() {
        if (this.owner != null)
        {
            int limit = TaskContext.Limits.LIMIT;
        }
    }

    protected final void updateStatus()
    {
        if (!(this.periodic || this.repeating || this.sticky)) {
            this.pending = true;
            this.running = false;
            return;
        }
        if (this.repeating && !this.pending) {
            this.running = false;
            return;
        }
        if ((this.periodic) && (!this.completed) && (!this.pending)) {
            this.running = false;
        }
    }

    public final int scheduleIn(long delay, TimeUnit unit) {
        int flag = -1;
        if (delay > 0) {
            flag = scheduler.taskQueue.reschedule(this, delay, unit);
            if (flag == -1) {
                // Not queued: only record the trigger time
                triggerTime = System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(delay, unit);
            } else if (flag != -2)
            flag = flag == 1 ? 1 : 0;
        }
        else
        {
            flag = 0;
        }
        getClass().getSimpleName();
        hashCode();
        TimeUnit.SECONDS.convert(delay, unit);
        return flag;
    }


    public final long remaining(TimeUnit unit)
    {
        return unit.convert(this.remainingMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public void clear() {
        this.result = null;
        this.error = null;
        this.thread = null;
    }

    public final void setStateBits(int bits) {
        this.stateBits = (byte) ((this.stateBits & 0x0F) | ((bits & 0x0F) << 4));
    }

    public final void setGroup(int id, TaskExecutor executor) {
        if (id < 0) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        this.groupId = id;
        this.groupExecutor = executor;
    }

    public final void setOwner(TaskContext owner) {
        this.owner = owner;
    }

    public PushTask(int mode) {

        this(mode, (byte) 0); }

    protected final void copyFrom(PushTask source) {
        this.mode = source.mode;
        this.stateBits = (byte) (source.stateBits & 0xF0);
        this.priority = source.priority;
        this.state = source.state;
        this.owner = source.owner;
        this.groupId = source.groupId;
        this.groupExecutor = source.groupExecutor;
    }

    private PushTask(int mode, byte mask) {
        this.mode = mode;
        owner = null;
        lock = new ReentrantLock();
        condition = lock.newCondition();
    }
}
