package com.igexin.push.core.h;

import android.util.Base64;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLog;
import com.igexin.push.config.SDKUrlConfig;
import com.igexin.push.config.a$7;
import com.igexin.push.config.a$8;
import com.igexin.push.config.f;
import com.igexin.push.core.command.g;

import org.json.JSONArray;

public final class c extends com.igexin.push.e.a.b {
    public static final String a_5 = StringFog.decrypt("");
    public static JSONArray b;

    public c(String address, JSONArray actionId) {
        super(address);
        b = actionId;
    }

    private static void a(JSONArray idcConfig) {
        b = idcConfig;
    }

    @Override
    public final void a(byte[] content) {
        if (content == null) {
            return;
        }

        try {
            byte[] decoded = com.igexin.b.b.a.c(Base64.decode(content, 0));
            String config = new String(decoded);
            PushLog.log(StringFog.decrypt("") + config);
            com.igexin.push.config.a settings = com.igexin.push.config.a.a();
            com.igexin.b.a.b.e.a().a(new a$8(settings, config), true, false);
            f.a(config, true);
            com.igexin.push.core.e.e.a().b(0L);
            com.igexin.push.config.a idcSettings = com.igexin.push.config.a.a();
            String idcList = b.toString();
            com.igexin.b.a.b.e.a().a(new a$7(idcSettings, idcList), true, false);
            SDKUrlConfig.setIdcConfigUrl(g.a(b));
        } catch (Exception exception) {
            com.igexin.push.core.e.e.a().b(System.currentTimeMillis());
            throw exception;
        }
    }

    @Override
    public final void a(Exception exception) {
        com.igexin.push.core.e.e.a().b(System.currentTimeMillis());
        PushLog.log(StringFog.decrypt("") + exception.toString());
    }

    @Override
    public final int c() {
        return 0;
    }
}
