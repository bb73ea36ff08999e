// Stand-in for the Getui push SDK's reconnect timer (keeps the next reconnect delay).
package com.igexin.push.e.b;

public final class e {
    private static final e INSTANCE = new e();
    private volatile long mDelay;

    public static e g() {
        return INSTANCE;
    }

    public void a(long delay) {
        this.mDelay = delay;
        com.igexin.push.task.ConnectionCheckTask.getInstance().scheduleWithDelay(delay);
    }
}
