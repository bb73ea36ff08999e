// Stand-in for the Getui push SDK's connection handler events (message code to event number).
package com.igexin.base.common.io.network.connection;

public final class ConnectionEvent {
    public static final int CONNECT = 1;
    public static final int READ = 2;
    public static final int ATTACH = 3;
    public static final int CLOSED = 4;
    public static final int CLOSE = 5;
    public static final int NOTIFY = 6;
    private static final int[] CODES = {CONNECT, READ, ATTACH, CLOSED, CLOSE, NOTIFY};

    /** The event number of each message code. */
    public static int[] codes() {
        return CODES.clone();
    }

    private ConnectionEvent() {
    }
}
