// Stand-in for the Getui push SDK's connection state that stops the connection.
package com.igexin.push.c.b;

import com.igexin.engine.core.task.c;

public final class a extends c {
    @Override
    public void a() {
        a = false;
    }

    @Override
    public void c() {
        super.b();
    }
}
