// Stand-in for the Getui push SDK's client commands to its server (heartbeat, reports, resends, action results) over the connection.
package com.igexin.push.core.action;

import com.igexin.push.check.EnvironmentChecks;
import com.igexin.push.core.CoreController;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.bean.i;
import com.igexin.push.dispatch.packet.PushPacket;
import com.igexin.util.log.PushLogger;

public final class PushCommandHandler {
    private static final PushCommandHandler INSTANCE = new PushCommandHandler();

    public static PushCommandHandler getInstance() {
        return INSTANCE;
    }

    /** Re-reads the network state. */
    public static void refreshState() {
        try {
            PushConfig.networkAvailable = EnvironmentChecks.isNetworkConnected();
        } catch (RuntimeException e) {
            PushConfig.networkAvailable = false;
        }
    }

    public static void sendHeartbeat() {
        PushPacket packet = new PushPacket();
        packet.data = new byte[0];
        CoreController.Holder.getInstance().connection.send("heartbeat", packet, false);
        PushConfig.lastHeartbeatTime = System.currentTimeMillis();
    }

    /** The key of a message's task: the two parts joined by ':'. */
    public static String joinKey(String first, String second) {
        return first + ":" + second;
    }

    /** Sends the stored pending tasks again. */
    public void resendPendingMessages() {
        for (i task : com.igexin.push.core.e.d.a().a_4) {
            CoreController.Holder.getInstance().connection.send(String.valueOf(task.a), task.b, true);
        }
    }

    public void reportOnline() {
        CoreController.Holder.getInstance().connection.send("online", "online:" + PushConfig.clientId, true);
    }

    public void reportDeviceInfo() {
        PushConfig.lastDeviceReportTime = System.currentTimeMillis();
        CoreController.Holder.getInstance().connection.send("deviceInfo", "deviceInfo:" + PushConfig.deviceId, true);
    }

    /** Reports that an action of a push task was done. */
    public void executeAction(String taskId, String messageId, String actionId) {
        PushLogger.log("action " + taskId + " " + messageId + " " + actionId);
        CoreController.Holder.getInstance().connection.send("action" + messageId,
                "action:" + taskId + ":" + messageId + ":" + actionId, true);
    }
}
