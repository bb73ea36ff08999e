// Stand-in for the Getui push SDK's connection task base in its short API.
package com.igexin.b.a.d;

public abstract class f extends com.igexin.engine.core.task.f {
    public f(int mode) {
        super(mode);
    }
}
