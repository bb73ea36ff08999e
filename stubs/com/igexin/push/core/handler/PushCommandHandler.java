// Stand-in for the Getui push SDK's command answers to its server (status report, resends, device info), via the action-side handler.
package com.igexin.push.core.handler;

import com.igexin.push.core.CoreController;

public final class PushCommandHandler {
    private static final PushCommandHandler INSTANCE = new PushCommandHandler();

    public static PushCommandHandler getInstance() {
        return INSTANCE;
    }

    public static void sendStatusReport(String report) {
        CoreController.Holder.getInstance().connection.send("status", "status:" + report, true);
    }

    public static void resendPendingMessages() {
        com.igexin.push.core.action.PushCommandHandler.getInstance().resendPendingMessages();
    }

    public void reportDeviceInfo() {
        com.igexin.push.core.action.PushCommandHandler.getInstance().reportDeviceInfo();
    }
}
