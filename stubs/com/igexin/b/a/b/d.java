// Stand-in for the Getui push SDK's packet codec chain: each codec encodes (a) and decodes (b), and may hand on to the next.
package com.igexin.b.a.b;

public abstract class d {
    public final String name;
    public final byte kind;
    protected d next;

    public d(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    /** Sets the next codec of the chain. */
    public final void a(d codec) {
        this.next = codec;
    }

    /** Encodes. */
    public abstract Object a(Object obj);

    /** Decodes. */
    public abstract Object b(Object obj);
}
