// Stand-in for the Getui push SDK's login answer packet.
package com.igexin.push.dispatch.packet;

public class AckPacket {
    public boolean success;
}
