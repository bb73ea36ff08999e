// Stand-in for the Getui push SDK's response packet.
package com.igexin.push.dispatch.packet;

public class ResponsePacket {
    public Object content;
}
