// Stand-in for the Getui push SDK's wire frame: command (b), flags (c, d), body (e), kind (f), extra (g_3).
package com.igexin.push.c.c;

public class a {
    public byte b;
    public int c;
    public int d;
    public byte[] e;
    public int f;
    public int g_3;

    public void a(byte[] body) {
        this.e = body;
    }
}
