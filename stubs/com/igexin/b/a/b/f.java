// Stand-in for the Getui push SDK's connection task to an address (b) with its codec.
package com.igexin.b.a.b;

public abstract class f extends com.igexin.b.a.d.f {
    /** the address */
    public String b;
    protected ChainedCodec codec;

    public f(String address, ChainedCodec codec) {
        super(0);
        this.b = address;
        this.codec = codec;
    }
}
