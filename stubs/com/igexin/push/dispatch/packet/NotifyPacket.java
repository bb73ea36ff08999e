// Stand-in for the Getui push SDK's client id notice packet (session, client and device ids).
package com.igexin.push.dispatch.packet;

public class NotifyPacket {
    public long sessionId;
    public String clientId;
    public String deviceId;
}
