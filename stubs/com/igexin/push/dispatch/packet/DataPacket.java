// Stand-in for the Getui push SDK's com.igexin.push.dispatch.packet.DataPacket (not served by any registry), written from its callers.
package com.igexin.push.dispatch.packet;

public class DataPacket {
}
