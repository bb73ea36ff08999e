// Stand-in for the Getui push SDK's priority packet.
package com.igexin.push.dispatch.packet;

public class PriorityPacket {
}
