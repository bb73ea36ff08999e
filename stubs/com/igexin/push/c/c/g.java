// Stand-in for the Getui push SDK's heartbeat packet (its body kept as bytes; no push server here).
package com.igexin.push.c.c;

public class g extends c {
    protected byte[] body = new byte[0];

    @Override
    public void a(byte[] body) {
        this.body = body == null ? new byte[0] : body;
    }

    @Override
    public byte[] b() {
        return body;
    }
}
