package com.huawei.updatesdk.a.a.d.h;

import com.taltevo.android.app.StringFog;

public class d {
    private static int a = -1;

    public static int a() {
        if (a == -1) {
            String version = c.a(StringFog.decrypt(""), "");
            int result = 1;
            if (StringFog.decrypt("").equals(version)) {
                version = c.a(StringFog.decrypt(""), "");
                if (StringFog.decrypt("").equals(version)) {
                    result = 0;
                }
            }

            a = result;
        }

        return a;
    }
}
