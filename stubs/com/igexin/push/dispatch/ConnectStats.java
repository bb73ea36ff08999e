// Stand-in for the Getui push SDK's statistics of one connection (when it started).
package com.igexin.push.dispatch;

public class ConnectStats {
    public final long startTime = System.currentTimeMillis();
}
