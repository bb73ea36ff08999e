// Stand-in for the Getui push SDK's server response packet (its JSON text and extra bytes).
package com.igexin.push.conn.packet;

public class ResponsePacket {
    public Object content;
    public Object extraData;

    public boolean isValid() {
        return content != null;
    }
}
