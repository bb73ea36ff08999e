// Stand-in for the Getui push SDK's event-number-to-case table of its connection handler.
package com.igexin.base.common.io.network.connection;

public final class ConnectionHandler$1 {
    public static final int[] switchMap = {1, 2, 3, 4, 5, 6};

    private ConnectionHandler$1() {
    }
}
