// Stand-in for the Getui push SDK's response packet: ok (d) and its text (f).
package com.igexin.push.c.c;

import java.nio.charset.StandardCharsets;

public class n extends c {
    public Object f;
    private byte[] body = new byte[0];

    @Override
    public void a(byte[] body) {
        this.body = body == null ? new byte[0] : body;
        this.f = new String(this.body, StandardCharsets.UTF_8);
    }

    @Override
    public byte[] b() {
        return body;
    }

    /** Whether the response has content. */
    public boolean d() {
        return body.length > 0;
    }
}
