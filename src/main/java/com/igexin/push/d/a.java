package com.igexin.push.d;

import com.taltevo.android.app.StringFog;
import com.igexin.connection.d;
import com.igexin.connection.j;
import com.igexin.b.a.b.e;
import com.igexin.util.log.PushLog;
import com.igexin.engine.core.task.f;
import com.igexin.push.c.c.c;
import com.igexin.push.c.c.g;
import com.igexin.push.c.c.i;
import com.igexin.push.dispatch.c_2;
import com.igexin.push.config.SDKUrlConfig;
import com.igexin.push.core.a.b_2;
import com.igexin.push.core.d_2;
import com.igexin.push.core.e_2;
import com.igexin.push.core.k;
import com.igexin.push.core.m;
import com.igexin.push.check.h;

public class a {
    public static String a_4 = "com.igexin.push.d.a";
    public boolean b_3;

    private int a(String address, c packet) {
        return a(address, packet, false);
    }

    public static void a(int action) {
        if (action == j.a) {
            e.a().a(new com.igexin.push.c.b.b());
            e.a().b();
        } else if (action == j.b) {
            e.a().a(new com.igexin.push.c.b.a());
            e.a().b();
        }
    }

    public static void a(c packet) {
        if (packet == null) return;

        b_2.d().a(packet);
    }

    public static void a(boolean immediate) {
        PushLog.log(a_4 + StringFog.decrypt("") + immediate);
        if (immediate) {
            e_2.L = 0L;
        }

        d.a().c();
    }

    private void b(boolean isAlive) {
        long hbInterval = e_2.L;
        PushLog.log(a_4 + StringFog.decrypt("")
                + isAlive + StringFog.decrypt("") + b_3 +
                StringFog.decrypt("") + e_2.L);

        if (b_3 != isAlive) {
            b_3 = isAlive;
            if (b_3) {
                PushLog.log(a_4 + StringFog.decrypt(""));
                g();
            } else {
                PushLog.log(a_4 + StringFog.decrypt(""));
                a(true);
            }
        } else if (b_3) {
            if (!e_2.r && e_2.L > 1500L) {
                PushLog.log(a_4 + StringFog.decrypt(""));
                e_2.L = 0L;
                c();
            }
        }
    }

    public static void c() {
        e_2.L = c_2.b.a().intervalPolicy.nextInterval();
        com.igexin.push.e.b.e.g().a(e_2.L);
    }

    public static boolean d() {
        return !(e_2.m && e_2.p);
    }

    public static void e() {
        k.a().a(k.a.d);
        boolean networkUp = com.igexin.push.f.c.f();
        boolean wasConnected = e_2.k;
        PushLog.log(a_4 + StringFog.decrypt("")
                + networkUp + StringFog.decrypt("") + e_2.k);
        c_2.b.a().a();
        if (!networkUp) {
            PushLog.log(a_4 + StringFog.decrypt(""));
            a(false);
        } else if (!e_2.k) {
            PushLog.log(a_4 + StringFog.decrypt(""));
            g();
        }
        if (networkUp) {
            com.igexin.push.b.c.a().c();
        }

        e_2.k = networkUp;
    }

    private boolean f() {
        return b_3;
    }

    private static void g() {
        PushLog.log(a_4 + StringFog.decrypt(""));
        a(true);
    }

    private static void h() {
        com.igexin.push.b.c.a().d().c();
        com.igexin.push.b.a record = com.igexin.push.b.c.a().d();
        k.a().a(k.a.c);
        record.f();
        if (d()) {
            PushLog.log(a_4 + StringFog.decrypt(""));
        } else {
            PushLog.log(a_4 + StringFog.decrypt(""));
        }

        com.igexin.b.a.d.e<f> taskQueue = e.a().s;
        if (taskQueue != null) {
            taskQueue.a(com.igexin.b.a.b.a.a.f.class);
        }

        a(false);
    }

    private static void i() {
        com.igexin.push.c.a.c.b = -1;
        if (e_2.n_2) {
            PushLog.log(a_4 + StringFog.decrypt(""));
            com.igexin.b.a.c.a.d.a().
                    a(StringFog.decrypt(""));
            return;
        }

        if (!h.a()) {
            PushLog.log(a_4 + StringFog.decrypt(""));
            return;
        }

        if (e_2.av) {
            c();
        } else {
            PushLog.log(a_4 + StringFog.decrypt(""));
        }
    }

    public final int a(String address, c packet, boolean blocking) {
        if (address == null || packet == null) {
            return -1;
        }

        if (!e_2.r && !(packet instanceof g)
                && !(packet instanceof i)
                && !(packet instanceof com.igexin.push.c.c.d)) {
            PushLog.log(StringFog.decrypt("")
                    + packet.getClass().getName());
            return -3;
        }

        if (b_3) {
            if (blocking) {
                int timeout = (com.igexin.push.config.d.e > 0) ? com.igexin.push.config.d.e : 10;
                if (e.a().a(
                        SDKUrlConfig.getConnectAddress(),
                        d_2.a.a().g,
                        packet,
                        timeout,
                        new com.igexin.push.c.f())
                        == null) {
                    return -2;
                }
            } else if (e.a().a(
                    SDKUrlConfig.getConnectAddress(),
                    d_2.a.a().g,
                    packet) == null) {
                return -2;
            }
        }

        return 0;
    }

    public final void a() {
        boolean isEnabled = e_2.m;
        boolean isReady = e_2.p;
        boolean paused = com.igexin.push.f.c.a(System.currentTimeMillis());
        boolean isValid = com.igexin.push.f.c.b();

        if (isEnabled && isReady) {
            if (!paused && isValid) {
                b(true);
            }
        }
    }

    public final void b() {
        b(false);

        if (e_2.r) {
            e_2.r = false;
            m.a().b();
        }

        PushLog.log(a_4 + StringFog.decrypt(""));
        com.igexin.push.b.c.a().d().f();
    }
}
