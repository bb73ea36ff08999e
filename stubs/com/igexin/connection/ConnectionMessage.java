// Stand-in for the Getui push SDK's connection handler messages (each message code is its value minus one).
package com.igexin.connection;

public final class ConnectionMessage {
    public static final int PROCESS = 1;
    public static final int CONNECTED = 2;
    public static final int CLOSED = 3;
    public static final int CONNECT_ABORTED = 4;
    public static final int CHECK = 5;
    public static final int RECONNECT = 6;
    public static final int RESET = 7;

    private ConnectionMessage() {
    }
}
