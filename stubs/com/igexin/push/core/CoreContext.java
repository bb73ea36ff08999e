// Stand-in for the Getui push SDK's core context: its database.
package com.igexin.push.core;

public final class CoreContext {
    public final PushDatabase database;

    private CoreContext() {
        database = new PushDatabase(PushConfig.context != null ? PushConfig.context : com.igexin.push.core.e_2.i);
    }

    public static final class Holder {
        private static volatile CoreContext sInstance;

        public static CoreContext getInstance() {
            if (sInstance == null) {
                synchronized (Holder.class) {
                    if (sInstance == null) {
                        sInstance = new CoreContext();
                    }
                }
            }
            return sInstance;
        }

        private Holder() {
        }
    }
}
