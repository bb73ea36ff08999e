// Stand-in for the Getui push SDK's login packet (its id).
package com.igexin.push.dispatch.packet;

public class LoginPacket {
    public long id;
}
