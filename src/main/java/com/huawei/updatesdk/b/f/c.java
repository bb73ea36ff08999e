package com.huawei.updatesdk.b.f;

import com.taltevo.android.app.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class c {

    private static c a_4 = new c();

    private static a b = new a() {
        private final List<b> a_4 = new ArrayList<>();

        @Override
        public void a(int event, com.huawei.updatesdk.a.b.b.SafeIntent results) {
            synchronized (a_4) {
                for (b listener : a_4) {
                    listener.a(event, results);
                }
            }
        }

        @Override
        public void a(b listener) {
            synchronized (a_4) {
                if (listener == null) {
                    return;
                }

                // 避免重复注册
                if (a_4.contains(listener)) {
                    return;
                }
                try {
                    a_4.add(listener);
                } catch (UnsupportedOperationException e) {
                    com.huawei.updatesdk.a.a.c.a.a.a.b(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                } catch (ClassCastException e) {
                    com.huawei.updatesdk.a.a.c.a.a.a.b(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                } catch (IllegalArgumentException e) {
                    com.huawei.updatesdk.a.a.c.a.a.a.b(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                }
            }
        }

        @Override
        public void b(b listener) {
            synchronized (a_4) {
                try {
                    a_4.remove(listener);
                } catch (UnsupportedOperationException e) {
                    com.huawei.updatesdk.a.a.c.a.a.a.b(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                }
            }
        }
    };

    private c() {
    }

    public static a a() {
        return b;
    }

    public static c b() {
        return a_4;
    }

    public void a(com.huawei.updatesdk.a.b.b.SafeIntent caller) {
        b.a(1, caller);
    }

    public void b(com.huawei.updatesdk.a.b.b.SafeIntent caller) {
        b.a(0, caller);
    }

    public void c(com.huawei.updatesdk.a.b.b.SafeIntent caller) {
        b.a(2, caller);
    }
}
