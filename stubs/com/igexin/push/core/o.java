// Stand-in for the Getui push SDK's intent forwarding to the app (a package-local broadcast).
package com.igexin.push.core;

import android.content.Intent;

public final class o {
    private static final o INSTANCE = new o();

    public static o a() {
        return INSTANCE;
    }

    public void a(Intent intent) {
        if (e_2.i != null) {
            intent.setPackage(e_2.i.getPackageName());
            e_2.i.sendBroadcast(intent);
        }
    }
}
