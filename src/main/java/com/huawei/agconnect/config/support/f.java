package com.huawei.agconnect.config.support;

import android.util.Log;

import com.taltevo.android.app.StringFog;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

class f implements d {

    private final JSONObject a;

    f(InputStream source) {
        a = a(source);
    }

    private JSONObject a(InputStream source) {
        if (source != null) {
            try {
                String json = j.a(source, StringFog.decrypt(""));
                return new JSONObject(json);
            } catch (IOException ignore) {
                Log.e(StringFog.decrypt("")
                        , StringFog.decrypt(""));
            } catch (JSONException ignore) {
                Log.e(StringFog.decrypt("")
                        , StringFog.decrypt(""));
            }
        }
        return new JSONObject();
    }

    @Override
    public String a(String key, String orDefault) {
        if (key.endsWith(StringFog.decrypt(""))) {
            return orDefault;
        }
        String[] segments = key.split(StringFog.decrypt(""));
        try {
            // walk nested objects; the last segment names the value
            JSONObject field = a;
            for (int i = 1; i < segments.length; i++) {
                if (i == segments.length - 1) {
                    return field.get(segments[i]).toString();
                }
                field = field.getJSONObject(segments[i]);
            }
        } catch (JSONException ignore) {
            Log.w(StringFog.decrypt(""),
                    StringFog.decrypt("")
                            + key);
        }
        return orDefault;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringFog.decrypt("")).append(a.toString().hashCode());
        builder.append("}");
        return builder.toString();
    }
}
