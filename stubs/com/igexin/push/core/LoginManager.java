// Stand-in for the Getui push SDK's login (a login packet with the session id, sent on the connection).
package com.igexin.push.core;

import com.igexin.push.dispatch.packet.LoginPacket;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public static LoginPacket createLoginPacket() {
        LoginPacket packet = new LoginPacket();
        packet.id = PushConfig.sessionId;
        return packet;
    }

    public static void login() {
        LoginPacket packet = createLoginPacket();
        CoreController.Holder.getInstance().connection.send("login" + packet.id, packet, true);
    }
}
