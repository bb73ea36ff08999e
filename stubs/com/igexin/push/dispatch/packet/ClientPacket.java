// Stand-in for the Getui push SDK's client state answer packet.
package com.igexin.push.dispatch.packet;

public class ClientPacket {
    public int result;
}
