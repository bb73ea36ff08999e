package com.igexin.push.c;

import com.taltevo.android.app.StringFog;
import com.igexin.engine.core.task.c;
import com.igexin.push.core.e_2;
import com.igexin.push.task.b;

public final class f extends c {
    private static final String b_3 = StringFog.decrypt("");

    public f() { a = true; }

    @Override // com.igexin.b.a.d.c
    public final void a() {
    }

    @Override // com.igexin.b.a.d.c
    public final void b() {
        super.b();
    }

    @Override // com.igexin.b.a.d.c
    public final void c() {
        if (e_2.r) {
            b.g();
        }
        super.b();
    }
}
