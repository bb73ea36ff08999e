// Stand-in for the Getui push SDK's packet codec chain: each codec encodes and decodes, and may hand on to the next.
package com.igexin.b.a.b;

public abstract class ChainedCodec {
    public final String name;
    public final byte kind;
    protected ChainedCodec next;

    public ChainedCodec(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    /** Sets the next codec of the chain. */
    public final void setNext(ChainedCodec codec) {
        this.next = codec;
    }

    /** Encodes. */
    public abstract Object encode(Object obj);

    /** Decodes. */
    public abstract Object decode(Object obj);
}
