// Stand-in for the Getui push SDK's protocol packet base: command (m), flags (n, o), body bytes.
package com.igexin.push.c.c;

public abstract class c implements com.igexin.b.a.d.a.e {
    public int m;
    public int n;
    public int o;

    /** Reads the packet from its body bytes. */
    public abstract void a(byte[] body);

    /** The body bytes. */
    public abstract byte[] b();
}
