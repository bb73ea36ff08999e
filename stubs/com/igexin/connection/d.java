// Stand-in for the Getui push SDK's reconnect trigger (asks the connection manager to check the connection).
package com.igexin.connection;

public final class d {
    private static final d INSTANCE = new d();

    public static d a() {
        return INSTANCE;
    }

    public void c() {
        ConnectionManager.getInstance().requestCheck();
    }
}
