// Stand-in for the Getui push SDK's network manager (a refresh asks the connection to check itself).
package com.igexin.push.net;

public final class NetManager {
    private static final NetManager INSTANCE = new NetManager();

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        com.igexin.connection.ConnectionManager.getInstance().requestCheck();
    }
}
