// Stand-in for the Getui push SDK's runtime (its manager holds the database).
package com.igexin.push.core;

public final class PushRuntime {
    public static final PushRuntime instance = new PushRuntime();

    public CoreContext getManager() {
        return CoreContext.Holder.getInstance();
    }

    private PushRuntime() {
    }
}
