// Stand-in for the Getui push SDK's task that carries a packet over the connection.
package com.igexin.base.core.net;

import com.igexin.engine.core.task.PushTask;

public abstract class ConnectionTask extends PushTask {
    /** the packet the task sends */
    public Object connector;

    public ConnectionTask(int mode) {
        super(mode);
    }
}
