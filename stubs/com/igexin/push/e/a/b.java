// Stand-in for the Getui push SDK's HTTP request description: URL (e_3), body (f_3), encrypt (k_2), result (l).
package com.igexin.push.e.a;

public abstract class b {
    /** the URL */
    public String e_3;
    /** the body (null for GET) */
    public byte[] f_3;
    /** whether the body is sent encrypted */
    public boolean k_2 = true;
    /** whether the answer was handled */
    public boolean l;

    public b(String url) {
        this.e_3 = url;
    }

    /** The answer body. */
    public abstract void a(byte[] response) throws Exception;

    /** The request failed. */
    public void a(Exception exception) {
    }

    /** The request kind. */
    public abstract int c();
}
