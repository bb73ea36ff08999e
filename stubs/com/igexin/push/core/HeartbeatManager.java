// Stand-in for the Getui push SDK's heartbeat interval (the server-given one, else 5 minutes).
package com.igexin.push.core;

public final class HeartbeatManager {
    private static final HeartbeatManager INSTANCE = new HeartbeatManager();
    private static final long DEFAULT_INTERVAL = 5 * 60 * 1000L;

    public static HeartbeatManager getInstance() {
        return INSTANCE;
    }

    public long getHeartbeatInterval() {
        return PushConfig.heartbeatTime > 0 ? PushConfig.heartbeatTime : DEFAULT_INTERVAL;
    }
}
