// Stand-in for the Getui push SDK's connect worker base (a task whose work is connect; state, stopped, finished).
package com.igexin.base.common.io.network.connection;

import com.igexin.engine.core.task.PushTask;

public abstract class Worker extends PushTask {
    public enum State {
        NORMAL,
        CONNECTED,
        FAILED,
        CLOSED
    }

    protected final int workerType;
    protected final Object workerCodec;
    protected volatile boolean isStopped;
    protected volatile boolean isFinished;
    protected volatile State state = State.NORMAL;
    protected String errorMessage;

    public Worker(int type, Object codec) {
        super(type);
        this.workerType = type;
        this.workerCodec = codec;
    }

    /** The work. */
    public void connect() {
    }

    /** Stops the worker. */
    public void onClose() {
        isStopped = true;
    }

    public int getType() {
        return workerType;
    }

    @Override
    public void execute() {
        connect();
    }

    @Override
    protected void cleanup() {
    }
}
