// Stand-in for Huawei AGConnect's plain config source in this package: a value is the app's string resource named by the key.
package com.huawei.agconnect.config.a;

import android.content.Context;
import android.content.res.Resources;

class h {
    private final Context a;
    private final String b;

    h(Context context, String packageName) {
        this.a = context;
        this.b = packageName;
    }

    public String a(String key, String defValue) {
        if (key == null) {
            return defValue;
        }
        String name = key.replaceAll("[^A-Za-z0-9_]", "_");
        int id = a.getResources().getIdentifier(name, "string", b);
        if (id == 0) {
            return defValue;
        }
        try {
            return a.getResources().getString(id);
        } catch (Resources.NotFoundException ignored) {
            return defValue;
        }
    }
}
