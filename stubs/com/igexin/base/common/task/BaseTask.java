// Stand-in for the Getui push SDK's sent-packet task base: the data to send, its answer timeout (s) and timeout handler.
package com.igexin.base.common.task;

import com.igexin.b.a.b.Codec;
import com.igexin.engine.core.task.PushTask;

public abstract class BaseTask extends PushTask {
    /** Decides when a sent packet has waited too long for its answer. */
    public interface TimeoutHandler {
        boolean isExpired(long now, BaseTask task);

        long getRemaining(long now, BaseTask task);

        void onTimeout();
    }

    protected final String name;
    protected Codec codec;
    protected boolean networkTask;
    /** the data to send */
    public Object data;
    /** answer timeout in seconds (0: none) */
    public long timeout;
    /** when it was sent */
    public long sendTime;
    public TimeoutHandler timeoutHandler;

    public BaseTask(String name, Codec codec) {
        super(0);
        this.name = name;
        this.codec = codec;
    }

    public void doWork() {
    }

    public void dispose() {
    }

    public int getTypeId() {
        return 0;
    }

    public void onFinished() {
    }

    public void onExpire() {
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void execute() {
        doWork();
    }

    @Override
    public void complete() {
        super.complete();
        onFinished();
    }

    @Override
    protected void cleanup() {
        dispose();
    }
}
