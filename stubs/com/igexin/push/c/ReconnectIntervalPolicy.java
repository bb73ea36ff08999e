// Stand-in for the Getui push SDK's reconnect interval policy.
package com.igexin.push.c;

public interface ReconnectIntervalPolicy {
    long nextInterval();
}
