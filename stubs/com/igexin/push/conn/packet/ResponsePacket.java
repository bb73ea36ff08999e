// Stand-in for the Getui push SDK's com.igexin.push.conn.packet.ResponsePacket (not served by any registry), written from its callers.
package com.igexin.push.conn.packet;

public class ResponsePacket {
}
