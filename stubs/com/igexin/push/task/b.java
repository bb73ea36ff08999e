// Stand-in for the Getui push SDK's heartbeat reset (a new heartbeat cycle starts from now).
package com.igexin.push.task;

public final class b {
    public static void g() {
        PushCheckTask.getInstance().scheduleNext();
    }
}
