// Stand-in for the Getui push SDK's engine in its short API: runs tasks on the project's task executor; sends need a push server (none here).
package com.igexin.b.a.b;

import com.igexin.engine.core.task.c;

public final class e {
    private static final e INSTANCE = new e();
    /** the connection tasks */
    public final com.igexin.b.a.d.e<com.igexin.engine.core.task.f> s = new com.igexin.b.a.d.e<>();
    private volatile c mState;

    public static e a() {
        return INSTANCE;
    }

    public boolean a(com.igexin.engine.core.task.PushTask task, boolean sequenced, boolean asynchronous) {
        return TaskExecutor.getInstance().execute(task, sequenced, asynchronous);
    }

    /** The connection state to go to. */
    public void a(c state) {
        this.mState = state;
    }

    /** Goes to the state set. */
    public void b() {
        c state = mState;
        if (state != null) {
            state.a();
            state.c();
        }
    }

    /** Sends a packet to the address; null when it cannot be sent (no push server here). */
    public Object a(String address, ChainedCodec codec, com.igexin.push.c.c.c packet) {
        return null;
    }

    /** Sends a packet and waits for the answer up to the timeout (s). */
    public Object a(String address, ChainedCodec codec, com.igexin.push.c.c.c packet, int timeout, c state) {
        return null;
    }
}
