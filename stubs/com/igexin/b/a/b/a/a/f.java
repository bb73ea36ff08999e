// Stand-in for the Getui push SDK's socket task to a push server address (no Getui server is reached here).
package com.igexin.b.a.b.a.a;

public class f extends com.igexin.b.a.b.f {
    public f(String address, com.igexin.b.a.b.ChainedCodec codec) {
        super(address, codec);
    }

    @Override
    public int c() {
        return 0;
    }
}
