// Stand-in for the Getui push SDK's outgoing push packet (type, length, data).
package com.igexin.push.dispatch.packet;

public class PushPacket {
    public byte type;
    public int length;
    public byte[] data;
}
