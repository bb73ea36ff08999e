// Stand-in for the Getui push SDK's connection worker base (a task that runs until stopped: running, finished, state).
package com.igexin.connection;

import com.igexin.b.a.b.Codec;
import com.igexin.engine.core.task.PushTask;

public abstract class Worker extends PushTask {
    public enum State {
        NORMAL,
        SENDING,
        ERROR,
        STOPPED
    }

    protected final int workerType;
    protected Codec workerCodec;
    protected volatile boolean running = true;
    protected volatile boolean finished;
    protected volatile State state = State.NORMAL;
    protected String errorMessage;

    public Worker(int type, Codec codec) {
        super(type);
        this.workerType = type;
        this.workerCodec = codec;
    }

    @Override
    public void run() {
        doWork();
    }

    /** The work loop. */
    public void doWork() {
    }

    /** Called when the work is over. */
    public void dispose() {
    }

    public int getProtocolId() {
        return workerType;
    }

    public int getTypeId() {
        return workerType;
    }

    public void stop() {
        running = false;
        state = State.STOPPED;
    }

    @Override
    public void complete() {
        super.complete();
        dispose();
    }

    @Override
    public void execute() {
        run();
    }

    @Override
    protected void cleanup() {
        dispose();
    }
}
