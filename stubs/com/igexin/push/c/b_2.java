// Stand-in for the Getui push SDK's reconnect interval policy.
package com.igexin.push.c;

public interface b_2 {
    long a();
}
