// Stand-in for the Getui push SDK's connection stop packet.
package com.igexin.push.dispatch.packet;

public class ConnectPacket {
}
