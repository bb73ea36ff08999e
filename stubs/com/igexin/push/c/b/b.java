// Stand-in for the Getui push SDK's connection state that starts the connection.
package com.igexin.push.c.b;

import com.igexin.engine.core.task.c;

public final class b extends c {
    @Override
    public void a() {
        a = true;
    }

    @Override
    public void c() {
        super.b();
    }
}
