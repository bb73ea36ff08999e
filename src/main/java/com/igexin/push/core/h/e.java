package com.igexin.push.core.h;

import android.content.ContentValues;

import com.taltevo.android.app.StringFog;
import com.igexin.b.a.b.g;
import com.igexin.push.config.SDKUrlConfig;
import com.igexin.push.core.d_2;
import com.igexin.push.core.e.e$3;
import com.igexin.push.core.e_2;
import com.igexin.push.check.k;

import org.json.JSONObject;

public final class e extends com.igexin.push.e.a.b {
    public static final String a_5 =
            StringFog.decrypt("");

    private boolean c = false;
    private int m;

    public boolean b;

    public e(String url, byte[] body) {
        super(url);
        this.c = false;
        this.m = 10;
        a(body, 10);
    }

    private e(byte[] body, int requestType) {
        super(SDKUrlConfig.getBiUploadServiceUrl());
        a(body, requestType);
    }

    private void a(byte[] body, int type) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringFog.decrypt(""), StringFog.decrypt(""));
            payload.put(StringFog.decrypt(""), String.valueOf(type));
            payload.put(StringFog.decrypt(""), e_2.x);
            payload.put(StringFog.decrypt(""),
                    new String(g.c(body), StringFog.decrypt("")));
            f_3 = payload.toString().getBytes();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final int c() {
        return 0;
    }

    @Override
    public final void a(byte[] response) {
        try {
            String responseBody = new String(response);
            JSONObject data = new JSONObject(responseBody);
            if (!data.has(StringFog.decrypt(""))) {
                return;
            }

            String code = data.getString(StringFog.decrypt(""));
            if (!StringFog.decrypt("").equals(code)) {
                return;
            }

            b = true;

            if (m == 10) {
                k.g();
            }

            if (c) {
                ContentValues values = new ContentValues();
                values.put(StringFog.decrypt(""), StringFog.decrypt(""));
                d_2.a.a().i.a(
                        StringFog.decrypt(""), values,
                        new String[]{StringFog.decrypt("")},
                        new String[]{StringFog.decrypt("")});

                com.igexin.push.core.e.e store = com.igexin.push.core.e.e.a();
                long timestamp = System.currentTimeMillis();
                if (e_2.R != timestamp) {
                    e_2.R = timestamp;
                    com.igexin.b.a.b.e.a().a(new e$3(store), false, true);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
