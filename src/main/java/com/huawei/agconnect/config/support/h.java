package com.huawei.agconnect.config.support;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class h implements d {
    private final Context a;
    private final String b;

    h(Context context, String packageName) {
        this.a = context;
        this.b = packageName;
    }

    // resource name is a fixed prefix plus the hex digest of the path
    private static String a(String path) {
        try {
            byte[] digest = a(path.getBytes(StringFog.decrypt("")));
            return StringFog.decrypt("") + e.a(digest);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException ignored) {
        }
        return "";
    }

    private static byte[] a(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(StringFog.decrypt("")).digest(data);
    }

    @Override
    public String a(String key, String defaultValue) {
        String name = a(key);
        if (TextUtils.isEmpty(name)) {
            return defaultValue;
        }

        int id = a.getResources().getIdentifier(name, StringFog.decrypt(""), b);
        if (id == 0) {
            return defaultValue;
        }
        try {
            return a.getResources().getString(id);
        } catch (Resources.NotFoundException ignored) {
            return defaultValue;
        }
    }
}
