package com.huawei.updatesdk.b.e;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.service.otaupdate.f;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class b extends a {
    private String defaultUrl = "";

    private String a(Context context, String configPath) throws IOException {
        InputStream is = context.getAssets().open(configPath);
        int size = is.available();
        byte[] buffer = new byte[size];
        size = is.read(buffer);
        com.huawei.updatesdk.a.a.a.b(StringFog.decrypt(""),
                StringFog.decrypt("") + size);
        is.close();
        return new String(buffer, StringFog.decrypt(""));
    }

    /**
     * 此URL对应服务的GRS名称
     */
    @Override
    String a() {
        return StringFog.decrypt("");
    }

    /**
     * 从assets中的配置文件读取默认的URL
     */
    @Override
    String a(Context context) {
        if (!TextUtils.isEmpty(defaultUrl)) {
            return defaultUrl;
        }

        String body = null;
        try {
            String configPath = StringFog.decrypt("");
            body = a(context, configPath);
            JSONObject json = new JSONObject(body);
            JSONObject firstEntry = json.getJSONArray(StringFog.decrypt("")).getJSONObject(0);
            JSONArray entries = firstEntry.getJSONArray(StringFog.decrypt(""));

            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                String value = entry.getString(StringFog.decrypt(""));

                if (TextUtils.equals(StringFog.decrypt(""), value)) {
                    defaultUrl = entry.getJSONObject(StringFog.decrypt("")).getString(StringFog.decrypt(""));
                }
            }
        } catch (Exception e) {
            com.huawei.updatesdk.a.a.a.a(StringFog.decrypt(""),
                    StringFog.decrypt(""));
        }

        return defaultUrl;
    }

    /**
     * This api is NOT for assets url provider.
     */
    @Override
    public void a(List<String> urls) {
        // Do nothing
    }

    @Override
    public String b() {
        return f.e().c();
    }

    @Override
    public boolean d() {
        return true;
    }
}
