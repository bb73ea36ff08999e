// Stand-in for the Getui push SDK's server data packet.
package com.igexin.push.dispatch.packet;

public class DataPacket {
    public int code;
}
