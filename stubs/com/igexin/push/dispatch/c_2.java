// Stand-in for the Getui push SDK's reconnect policy holder (b.a(): the policy; intervalPolicy: the interval policy).
package com.igexin.push.dispatch;

import com.igexin.push.c.ReconnectIntervalPolicy;

public final class c_2 {
    public static final Holder b = new Holder();

    public static final class Holder {
        private final Policy mPolicy = new Policy();

        public Policy a() {
            return mPolicy;
        }
    }

    public static final class Policy {
        /** the reconnect interval policy */
        public ReconnectIntervalPolicy intervalPolicy = new com.igexin.push.c.GrowingReconnectInterval();

        /** Starts the policy afresh. */
        public void a() {
            com.igexin.push.core.e_2.L = 0L;
        }
    }

    private c_2() {
    }
}
