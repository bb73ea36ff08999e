// Stand-in for the Getui push SDK's core: its handler thread for connection messages (the project's ConnectionHandler).
package com.igexin.push.core;

import android.os.Handler;
import android.os.HandlerThread;

import com.igexin.base.common.io.network.connection.ConnectionHandler;

public final class PushCore {
    public static final PushCore instance = new PushCore();
    public final Handler handler;

    private PushCore() {
        HandlerThread thread = new HandlerThread("push-core");
        thread.start();
        handler = new ConnectionHandler(thread.getLooper());
    }

    /** Refreshes the core after a connection change (nothing is cached here). */
    public void update() {
    }

    public static final class Holder {
        public static PushCore getInstance() {
            return instance;
        }

        private Holder() {
        }
    }
}
