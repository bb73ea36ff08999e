package com.igexin.push.c;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.e_2;
import com.igexin.push.check.c;

public final class GrowingReconnectInterval implements ReconnectIntervalPolicy {
    public static final String a = StringFog.decrypt("");

    @Override // com.igexin.push.c.ReconnectIntervalPolicy
    public final long nextInterval() {
        boolean blockedNow = c.a(System.currentTimeMillis());
        boolean enabled = c.b();
        e_2.k = c.f();
        boolean mFlag = e_2.m;
        boolean pFlag = e_2.p;
        boolean kFlag = e_2.k;
        com.igexin.b.a.c.EngineLog.log(new StringBuilder(StringFog.decrypt("")).append(e_2.m).append(StringFog.decrypt("")).append(e_2.p).append(StringFog.decrypt("")).append(blockedNow).append(StringFog.decrypt("")).append(enabled).append(StringFog.decrypt("")).append(e_2.k).toString());
        if (e_2.k && e_2.m && e_2.p && !blockedNow && enabled) {
            // Grow the interval by a step that depends on its current size, capped at 1200000.
            e_2.L = e_2.L <= 0 ? 1 : e_2.L + (e_2.L <= 300 ? 150 : e_2.L <= 10000 ? 500 : e_2.L <= 30000 ? 1500 : 120000);
            if (e_2.L > 1200000) {
                e_2.L = 1200000;
            }
            long interval = e_2.L;
            com.igexin.b.a.c.EngineLog.log(StringFog.decrypt("").concat(String.valueOf(interval)));
            return interval;
        }
        com.igexin.b.a.c.EngineLog.log(StringFog.decrypt(""));
        return 1200000;
    }
}
