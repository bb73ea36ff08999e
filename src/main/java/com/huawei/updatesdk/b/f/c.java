package com.huawei.updatesdk.b.f;

import com.taltevo.android.app.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class c {

    private static c instance = new c();

    private static a b = new a() {
        private final List<b> listeners = new ArrayList<>();

        @Override
        public void a(int event, com.huawei.updatesdk.a.b.b.SafeIntent results) {
            synchronized (listeners) {
                for (b listener : listeners) {
                    listener.a(event, results);
                }
            }
        }

        @Override
        public void a(b listener) {
            synchronized (listeners) {
                if (listener == null) {
                    return;
                }

                // 避免重复注册
                if (listeners.contains(listener)) {
                    return;
                }
                try {
                    listeners.add(listener);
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
            synchronized (listeners) {
                try {
                    listeners.remove(listener);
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
        return instance;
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
